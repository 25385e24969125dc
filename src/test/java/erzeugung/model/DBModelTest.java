/*
 * Tests DBModel's zone and zone group tables in PostgreSQL. Zones without a group belong to a
 * no-group row, which appears as a null group id and is reported as a null group for a zone. A
 * named group disappears once its last zone leaves or is deleted. Some checks count the membership
 * table directly.
 */
package erzeugung.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import erzeugung.events.ModelEvent;
import erzeugung.events.ModelEvent.Message;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * Runs against the PostgreSQL database named by DB_URL, DB_USER and DB_PASSWORD (environment),
 * by default the one on this machine that .ci/run starts; every test starts from a fresh schema.
 */
public class DBModelTest {

	private static final String URL = setting("DB_URL", "jdbc:postgresql://localhost:5432/erzeugung");
	private static final String USER = setting("DB_USER", "postgres");
	private static final String PASSWORD = setting("DB_PASSWORD", "postgres");

	private DBModel model;

	/**
	 * Returns the environment variable when it is set, even to an empty string, and def only when
	 * it is unset.
	 */
	private static String setting(String name, String def) {
		String value = System.getenv(name);
		return value != null ? value : def;
	}

	private static List<Identificator> ids(String... ids) {
		// A null argument becomes a null element, which is how the no-group row appears in
		// getZoneGroupIDs.
		return Arrays.asList(Arrays.stream(ids).map(id -> id == null ? null : new Identificator(id)).toArray(Identificator[]::new));
	}

	/**
	 * Opens its own connection and counts the rows of zonegroup_membership without going through
	 * the model.
	 */
	private static int memberships() throws Exception {
		try (Connection c = DriverManager.getConnection(URL, USER, PASSWORD);
				ResultSet r = c.createStatement().executeQuery("SELECT count(*) FROM zonegroup_membership")) {
			r.next();
			return r.getInt(1);
		}
	}

	@Before
	public void freshSchema() throws Exception {
		try (Connection c = DriverManager.getConnection(URL, USER, PASSWORD); Statement st = c.createStatement()) {
			// IF EXISTS lets the first run against an empty database pass; the schema script then
			// creates the tables again.
			st.execute("DROP TABLE IF EXISTS zonegroup_membership, zonegroup, zone");
			st.execute(new String(DBModel.class.getResourceAsStream("schema.sql").readAllBytes(), StandardCharsets.UTF_8));
		}
		model = new DBModel(URL, USER, PASSWORD);
	}

	@Test
	public void noGroupRowIsCreatedOnceAndHoldsNewZones() throws Exception {
		// A second model on the same tables must not add another no-group row, so the list below
		// still holds a single null.
		new DBModel(URL, USER, PASSWORD);
		assertEquals(ids((String) null), model.getZoneGroupIDs());
		model.addZone("z1");
		assertEquals(ids("z1"), model.getZoneIDs());
		assertNull(model.getZoneGroupForZone("z1"));
	}

	@Test
	public void movingTheLastZoneOutRemovesTheGroupButNotNoGroup() {
		model.addZone("z1");
		model.addZoneGroup("A");
		model.setZoneGroupForZone("z1", "A");
		assertEquals(new Identificator("A"), model.getZoneGroupForZone("z1"));
		// The no-group row stays listed even though it now holds no zone.
		assertEquals(ids(null, "A"), model.getZoneGroupIDs());

		model.addZoneGroup("B");
		model.setZoneGroupForZone("z1", "B");
		assertEquals(new Identificator("B"), model.getZoneGroupForZone("z1"));
		// A lost its only zone to B and is gone.
		assertEquals(ids(null, "B"), model.getZoneGroupIDs());
	}

	@Test
	public void renamingKeepsTheMembership() {
		model.addZone("z1");
		model.addZoneGroup("A");
		model.setZoneGroupForZone("z1", "A");
		model.setZoneID("z1", "z2");
		model.setZoneGroupID("A", "C");
		assertEquals(ids("z2"), model.getZoneIDs());
		assertEquals(new Identificator("C"), model.getZoneGroupForZone("z2"));
	}

	@Test
	public void deletingAGroupMovesItsZonesToNoGroup() throws Exception {
		model.addZone("z1");
		model.addZoneGroup("A");
		model.setZoneGroupForZone("z1", "A");
		List<ModelEvent> events = new ArrayList<>();
		model.addObserver((o, arg) -> events.add((ModelEvent) arg));
		// Sends the setup's messages first, so events.get(1) holds only what the deletion
		// collected.
		model.doNotify();
		model.deleteZoneGroup("A");
		model.doNotify();
		assertTrue(events.get(1).getMessages().contains(Message.ZONE_GRPS_CHNGD));
		assertNull(model.getZoneGroupForZone("z1"));
		assertEquals(ids((String) null), model.getZoneGroupIDs());
		// z1's membership remains as the table's only row after its group is deleted.
		assertEquals(1, memberships());
	}

	@Test
	public void deletingAZoneRemovesItsMembershipAndEmptiedGroup() throws Exception {
		model.addZone("z1");
		model.addZone("z2");
		model.addZoneGroup("A");
		model.setZoneGroupForZone("z1", "A");
		model.deleteZone("z1");
		assertEquals(ids("z2"), model.getZoneIDs());
		assertEquals(ids((String) null), model.getZoneGroupIDs());
		// Only one membership remains, because z1's went with the zone and A was removed once it
		// was empty.
		assertEquals(1, memberships());
	}

	/**
	 * The constructor lets the driver's SQLException through instead of returning a model.
	 */
	@Test(expected = SQLException.class)
	public void wrongPasswordFailsWithTheDatabaseError() throws Exception {
		new DBModel(URL, USER, PASSWORD + "-wrong");
	}
}
