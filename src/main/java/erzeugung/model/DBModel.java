package erzeugung.model;

import erzeugung.events.ModelEvent;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Properties;

public class DBModel 
extends AbstractModel {
	
	
	/**
	 * string to recognize a null value in the database
	 */
	private String NULL_SBST = "nil";
	
	/*
	 * DB connection
	 */
	private Connection readCon;
	private Connection writeCon;
	
	
	/**
	 * Opens two separate connections, one for reads and one for writes.
	 * @throws SQLException if either connection cannot be opened
	 */
	public DBModel(String dbUrl, String username, String password) throws SQLException {
		// init 
		Properties props = new Properties();
		props.setProperty("user", username);
		props.setProperty("password", password);
		try {
			this.readCon = DriverManager.getConnection(dbUrl, props);
			this.writeCon = DriverManager.getConnection(dbUrl, props);
		} catch (SQLException e) {
			// TODO message window
			e.printStackTrace();
			throw e;
		}
		// make sure there's a '< no group >' entry
		if (!getZoneGroupIDs().contains(null)) {
			// getZoneGroupIDs maps the row with the substitute id to null, so a null entry means
			// the '< no group >' row already exists. This row must exist before addZone runs,
			// because addZone links every new zone to it.
			addZoneGroup(NULL_SBST);
		}
	}
	
	/**
	 * Executes a sql select query and returns the result.
	 * The params are bound to the placeholders of the query in order.
	 */
	private ResultSet applyResultStmt(String stmt, Connection con, String... params) {
		// Stays null if preparing or executing fails; the getters call next() on the result without
		// a null check. Closing the result closes its statement.
		ResultSet res = null;
		try {
			PreparedStatement st = con.prepareStatement(stmt);
			st.closeOnCompletion();
			// JDBC parameters are 1-based, so params[0] binds to the first '?'.
			for (int i = 0; i < params.length; i++) {
				st.setString(i + 1, params[i]);
			}
			res = st.executeQuery();
		} catch (SQLException e) {
			// TODO message window
			e.printStackTrace();
		}
		return res;
	}
	
	
	/**
	 * Executes a sql statement without returning any value.
	 * The params are bound to the placeholders of the statement in order.
	 * @param stmt
	 */
	private void applyStmt(String stmt, Connection con, String... params) {
		try (PreparedStatement st = con.prepareStatement(stmt)) {
			for (int i = 0; i < params.length; i++) {
				st.setString(i + 1, params[i]);
			}
			st.execute();
		} catch (SQLException e) {
			// TODO message window
			e.printStackTrace();
		}
	}
	
	@Override
	public void addSsg(String id) {
		
	}

	public void addUserGroup(String id) {
		
	}

	@Override
	public void addZone(String id) {
		// An empty or null zone id is stored as the substitute string, so at most one such "null"
		// zone can be told apart.
		if (id == null || id.length() == 0) {
			id = NULL_SBST;
		}
		String stmt = "INSERT INTO zone (id) VALUES (?);";
		applyStmt(stmt, writeCon, id);
		addToMessageSet(ModelEvent.Message.ZONES_CHNGD);
		// Every new zone starts in '< no group >'. This runs after the insert because the
		// membership row looks up the zone's pkey by its id.
		setZoneGroupForZone(id, NULL_SBST);
	}

	@Override
	public void addZoneGroup(String id) {
		// Unlike the other methods, an empty id is ignored here rather than mapped to the
		// substitute, so this method never creates a second '< no group >' row.
		if (id == null || id.length() == 0) return;
		String stmt = "INSERT INTO zonegroup (id) VALUES (?);";
		applyStmt(stmt, writeCon, id);
		addToMessageSet(ModelEvent.Message.ZONE_GRPS_CHNGD);
	}

	@Override
	public void deleteSsg(String id) {
		
	}

	public void deleteUserGroup(String id) {
		
	}

	@Override
	public void deleteZone(String id) {
		if (id == null || id.length() == 0) {
			id = NULL_SBST;
		}
		// delete all links to zonegroups
		deleteZoneGroupMembershipForZone(id);
		// if necessary: delete zonegroup
		checkForUnusedZoneGroups();
		// delete zone
		String stmt = "DELETE FROM zone WHERE id = ?;";
		applyStmt(stmt, writeCon, id);
		addToMessageSet(ModelEvent.Message.ZONES_CHNGD);
	}
	
	/**
	 * Find zonegroups that aren't associated with any zones and delete them.
	 * <b>Doesn't delete '< no group >'.</b>
	 */
	private void checkForUnusedZoneGroups() {
		// The substitute id is concatenated into the SQL rather than bound. The second condition
		// keeps '< no group >' even when no zone uses it.
		String stmt = "DELETE FROM zonegroup g WHERE g.pkey NOT IN (SELECT DISTINCT zonegroup_pkey FROM zonegroup_membership ) AND g.pkey != (SELECT pkey FROM zonegroup WHERE id = '" + NULL_SBST + "'" + ");";
		applyStmt(stmt, writeCon);
		addToMessageSet(ModelEvent.Message.ZONE_GRPS_CHNGD);
	}
	
	
	/**
	 * Removes the zonegroup membership of a zone.
	 * @param id
	 */
	private void deleteZoneGroupMembershipForZone(String id) {
		String stmt =
			      "DELETE FROM zonegroup_membership " 
			    + "WHERE zone_pkey = "
			    	+ "(SELECT pkey "
			    	+ "FROM zone "
			    + "WHERE id = ?" + ");";
		applyStmt(stmt, writeCon, id);
		addToMessageSet(ModelEvent.Message.ZONES_CHNGD);
	}
	
	
	/**
	 * Sets zonegroup for all zones of the given group to '< no group >'.
	 * @param id
	 */
	private void deleteZoneGroupMembershipForGroup(String id) {
		// Moves the group's zones to '< no group >' instead of deleting their memberships, so no
		// zone is left without a membership row.
		String stmt =
			  "UPDATE zonegroup_membership " 
			+ "SET zonegroup_pkey = "
		    	+ "(SELECT pkey "
		    	+ "FROM zonegroup "
		    	+ "WHERE id = '" + NULL_SBST + "'"
		    + ")"
		    + "WHERE zonegroup_pkey = "
		    	+ "(SELECT pkey "
		    	+ "FROM zonegroup "
		    	+ "WHERE id = ?" 
		    + ");";
		applyStmt(stmt, writeCon, id);
		addToMessageSet(ModelEvent.Message.ZONES_CHNGD);
	}

	@Override
	public void deleteZoneGroup(String id) {
		if (id == null || id.length() == 0) {
			id = NULL_SBST;
		}
		// Memberships are redirected first so that no row still points at the group when it is
		// deleted.
		deleteZoneGroupMembershipForGroup(id);
		String stmt = "DELETE FROM zonegroup WHERE id = ?;";
		applyStmt(stmt, writeCon, id);
		addToMessageSet(ModelEvent.Message.ZONE_GRPS_CHNGD);
	}

	@Override
	public ICube<Double> getAttRates() {
		return null;
	}

	@Override
	public IMatrix<Double> getAttRatesPerUserGroup() {
		return null;
	}

	@Override
	public ICube<Double> getProdRates() {
		return null;
	}

	@Override
	public IMatrix<Double> getProdRatesPerUserGroup() {
		return null;
	}

	@Override
	public ArrayList<Identificator> getSsgIDs() {
		return null;
	}

	@Override
	public IMatrix<Double> getSsgValues() {
		return null;
	}

	@Override
	public ICube<Double[]> getAttElasticities() {
		return null;
	}

	@Override
	public ArrayList<Identificator> getUserGroupIDs() {
		return null;
	}
	

	/**
	 * Returns the corresponding zonegroup for a zone
	 * If zone has no group, return null.
	 * @param id
	 * @return
	 */
	@Override
	public Identificator getZoneGroupForZone(String id) {
		if (id == null || id.length() == 0) {
			id = NULL_SBST;
		}
		String grp = null;
		String stmt = 
			    "SELECT g.id " 
			+ "FROM zonegroup g "
			+ "JOIN zonegroup_membership m ON (m.zonegroup_pkey = g.pkey) "
			+ "JOIN zone z ON (z.pkey = m.zone_pkey) "
			+ "WHERE z.id = ?;";
		
		ResultSet res = applyResultStmt(stmt, readCon, id);
		try (res) {
			// if there is no group ('< no group >') return null also
			if (res.next() && !res.getString(1).equals(NULL_SBST)) grp = res.getString(1);
		} catch (SQLException e) {
			// TODO message
			e.printStackTrace();
		}
		return grp == null ? null : new Identificator(grp);
	}
	

	/**
	 * returns '< no zone group >' as null
	 */
	@Override
	public ArrayList<Identificator> getZoneGroupIDs() {
		String stmt = "SELECT id FROM zonegroup ORDER BY pkey ASC;";
		ResultSet res = applyResultStmt(stmt, readCon);
		ArrayList<Identificator> list = new ArrayList<>();
		try (res) {
			while (res.next()) {
				// The '< no group >' row comes back as a null list entry rather than an
				// Identificator, and the constructor relies on this.
				if (res.getString(1).equals(NULL_SBST)) list.add(null);
				else list.add(new Identificator(res.getString(1)));
			}
		} catch (SQLException e) {
			// TODO
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Returns all zoneids from the database.
	 * A zone stored with the null substitute id is returned as null value.
	 */
	@Override
	public ArrayList<Identificator> getZoneIDs() {
		String stmt = "SELECT id FROM zone ORDER BY pkey ASC;";
		ResultSet res = applyResultStmt(stmt, readCon);
		ArrayList<Identificator> list = new ArrayList<>();
		try (res) {
			while (res.next()) {
				if (res.getString(1).equals(NULL_SBST)) list.add(null);
				else list.add(new Identificator(res.getString(1)));
			}
		} catch (SQLException e) {
			// TODO
			e.printStackTrace();
		}
		return list;
	}

	@Override
	public void setSsgID(String oldID, String newID) {
		
	}

	public void setUserGroupID(String oldID, String newID) {
		
	}

	/**
	 * Assigns a zone to a group
	 * @param zoneID
	 * @param grpID
	 */
	@Override
	public void setZoneGroupForZone(String zoneID, String grpID) {
		if (grpID == null || grpID.length() == 0) {
			grpID = NULL_SBST;
		}
		if (zoneID == null || zoneID.length() == 0) {
			zoneID = NULL_SBST;
		}
		// if table doesn't contain that entry yet, insert - else update
		String stmt = 
			      "SELECT * " 
			    + "FROM zonegroup_membership m "
			    + "JOIN zone z ON (m.zone_pkey = z.pkey) " 
			    + "WHERE z.id = ?;";
		String[] params = {zoneID};
		ResultSet res = applyResultStmt(stmt, readCon, params);
		// Without the lookup it is unknown whether to insert or update, so nothing is written.
		if (res == null) return;
		try (res) {
			if (res.next()) {
				// Parameter order follows the placeholders: the group id in SET first, then the
				// zone id in WHERE.
				stmt =
					  "UPDATE zonegroup_membership " 
				+ "SET zonegroup_pkey = "
			    	+ "(SELECT pkey "
			    	+ "FROM zonegroup "
			    	+ "WHERE id = ?" 
			    + ")"
			    + "WHERE zone_pkey = "
			    	+ "(SELECT pkey "
			    	+ "FROM zone "
			    	+ "WHERE id = ?" 
			    + ");";
				params = new String[] {grpID, zoneID};
			} else {
				stmt =
					  "INSERT INTO zonegroup_membership (zone_pkey, zonegroup_pkey) VALUES "
					+ "("
						+ "(SELECT pkey FROM zone WHERE id = ?" + ")" 
						+ "," 
						+ "(SELECT pkey "
			    		+ "FROM zonegroup "
			    		+ "WHERE id = ?" 
			    	+ ")"
				+ ");";
				params = new String[] {zoneID, grpID};
			}
		} catch (SQLException e) {
			// TODO message
			e.printStackTrace();
			return;
		}
		applyStmt(stmt, writeCon, params);
		addToMessageSet(ModelEvent.Message.ZONE_GRPS_CHNGD);
		// Runs after the reassignment so that the group the zone just left is removed if it is now
		// empty.
		checkForUnusedZoneGroups();
	}

	@Override
	public void setZoneGroupID(String oldID, String newID) {
		if (oldID == null || oldID.length() == 0) {
			oldID = NULL_SBST;
		}
		if (newID == null || newID.length() == 0) {
			newID = NULL_SBST;
		}
		// Renaming a group to the empty id turns it into another row carrying the substitute id.
		String stmt = 
			      "UPDATE zonegroup SET id = ? " 
				+ "WHERE id = ?;";
		// TODO probably should check if newID is already taken
		applyStmt(stmt, writeCon, newID, oldID);
		addToMessageSet(ModelEvent.Message.ZONE_GRPS_CHNGD);
	}

	@Override
	public void setZoneID(String oldID, String newID) {
		if (oldID == null || oldID.length() == 0) {
			oldID = NULL_SBST;
		}
		if (newID == null || newID.length() == 0) {
			newID = NULL_SBST;
		}
		String stmt = 
			      "UPDATE zone SET id = ? " 
				+ "WHERE id = ?;";
		applyStmt(stmt, writeCon, newID, oldID);
		addToMessageSet(ModelEvent.Message.ZONES_CHNGD);
	}

	public boolean isSsgAttraction(String id) {
		return false;
	}

	public boolean isSsgProduction(String id) {
		return false;
	}

	public void setSsgAttraction(String id, boolean isIt) {
		
	}

	public void setSsgProduction(String id, boolean isIt) {
		
	}

	@Override
	public void addUserGroup(String source, String sink) {
		
	}

	@Override
	public void deleteUserGroup(String source, String sink) {
		
	}

	@Override
	public ICube<Double[]> getProdElasticities() {
		return null;
	}

	@Override
	public UserGroup.QZGType getUGrpQZGType(String source, String sink) {
		return null;
	}

	@Override
	public UserGroup.RSB getUGrpSinkRsb(String source, String sink) {
		return null;
	}

	@Override
	public UserGroup.RSB getUGrpSourceRsb(String source, String sink) {
		return null;
	}

	@Override
	public void setUGrpQZGType(String source, String sink, UserGroup.QZGType q) {
		
	}

	@Override
	public void setUGrpSinkRsb(String source, String sink, UserGroup.RSB rsb) {
		
	}

	@Override
	public void setUGrpSourceRsb(String source, String sink, UserGroup.RSB rsb) {
		
	}

	@Override
	public void setUserGroupID(String oldSource, String oldSink, String newSource, String newSink) {
		
	}

	@Override
	public String getNameForZone(String id) {
		return null;
	}

	@Override
	public void setZoneNameForZone(String zoneID, String name) {
		
	}

	public boolean isSsgUsedByUGrp(String ssgId, String source, String sink) {
		return false;
	}

	public void setSsgUsedByUGrp(String ssgId, String source, String sink, boolean set) {
		
	}

	@Override
	public SettlementStrucFactor.Usage getSsgUsageByUGrp(String ssgId, String source, String sink) {
		return null;
	}

	@Override
	public void setSsgUsageByUGrp(String ssgId, String source, String sink, SettlementStrucFactor.Usage u) {
		
	}
}
