package erzeugung.model;

import erzeugung.events.ModelEvent.Message;
import erzeugung.model.SettlementStrucFactor.Usage;
import erzeugung.model.UserGroup.QZGType;
import erzeugung.model.UserGroup.RSB;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Class holding all information for the planning model
 *
 */
public class MemoryModel extends AbstractModel
{
    /**
     * Position i in this list is the index of the zone along the X dimension of prodRates,
     * attRates, ssgValues, attElas and prodElas, so every add or delete here must resize those
     * structures at the same position.
     */
    private MemoryList<Identifyable> zoneOrdering;

    /**
     * Position i in this list is the Y index in every rate, value and elasticity structure,
     * including both per-user-group matrices.
     */
    private MemoryList<Identifyable> ssgOrdering;

    private MemoryList<Identifyable> zoneGroupOrdering;
    /**
     * Position i in this list is the Z index of the rate and elasticity cubes, the X index of both
     * per-user-group matrices, and the usage index inside each settlement structure factor.
     */
    private MemoryList<Identifyable> userGroupOrdering;

    private MemoryMatrix<Double> ssgValues;

    /**
     * Each cell holds a Double array and starts from DEF_DBL_INTRVL, not from a single default
     * value.
     */
    private MemoryCube<Double[]> attElas;

    private MemoryCube<Double[]> prodElas;

    private MemoryCube<Double> attRates;

    private MemoryCube<Double> prodRates;

    /**
     * Indexed by user group along X and by settlement structure group along Y; it has no zone
     * dimension.
     */
    private MemoryMatrix<Double> prodRatesPerUserGroup;

    private MemoryMatrix<Double> attRatesPerUserGroup;

    /**
     * Creates an empty model with all data structures
     * needed for planning.
     *
     */
    public MemoryModel()
    {
        // The order of these lists defines the index of every matrix and cube entry.
        zoneOrdering = new MemoryList<Identifyable>();
        ssgOrdering = new MemoryList<Identifyable>();

        zoneGroupOrdering = new MemoryList<Identifyable>();
        userGroupOrdering = new MemoryList<Identifyable>();

        prodRatesPerUserGroup = new MemoryMatrix<Double>(DEF_DBL_VAL);
        prodRates = new MemoryCube<Double>(DEF_DBL_VAL);
        attRatesPerUserGroup = new MemoryMatrix<Double>(DEF_DBL_VAL);
        attRates = new MemoryCube<Double>(DEF_DBL_VAL);

        ssgValues = new MemoryMatrix<Double>(DEF_DBL_VAL);

        attElas = new MemoryCube<Double[]>(DEF_DBL_INTRVL);
        prodElas = new MemoryCube<Double[]>(DEF_DBL_INTRVL);

        // "default" zone group every new zone is assigned to in addZone()
        addZoneGroup("default");
    }

    /**
     * Adds a new {@link Zone} to the model 
     * and initializes all relevant data structures.
     *
     * @param id
     * a name for the zone (must be unique, to the model; {@link Zone})
     */
    public void addZone(String id)
    {
        // The id is not checked for uniqueness here, so a duplicate id adds a second zone that
        // find() and indexOf() will never return.
        Zone zone = new Zone(id);

        this.zoneOrdering.add(zone);

        // The zone becomes the last X index of each structure, matching its position appended to
        // zoneOrdering.
        this.prodRates.increaseXDim();
        this.attRates.increaseXDim();
        this.ssgValues.increaseXDim();
        this.attElas.increaseXDim();
        this.prodElas.increaseXDim();

        // This must run after the zone is added, because setZoneGroupForZone looks the zone up in
        // zoneOrdering.
        this.setZoneGroupForZone(id, "default");

        this.addToMessageSet(Message.ZONES_CHNGD);
    }

    /**
     * Matches by id only and returns the first match, or null if none is found; every caller
     * dereferences the result, so an unknown id ends in a NullPointerException.
     */
    private Identifyable find(IList<Identifyable> list, Identifyable c)
    {
        Identifyable other;

        for (Iterator<Identifyable> iterator = list.iterator(); iterator.hasNext();)
        {
            other = iterator.next();

            if (other.getID().equals(c.getID()))
            {
                return other;
            }
        }

        return null;
    }

    /**
     * Adds a new group for splitting the {@link Zone}s
     * of the model
     *
     * @param id
     * a name for the group (must be unique, to the model; {@link ZoneGroup})
     */
    public void addZoneGroup(String id)
    {
        this.zoneGroupOrdering.add(new ZoneGroup(id));

        this.addToMessageSet(Message.ZONE_GRPS_CHNGD);
    }

    /**
     * Adds a new settlement structure group to the model
     * and initializes all data structures.
     *
     * @param id
     * a name for the ssg (must be unique, to the model; {@link SettlementStrucFactor})
     */
    public void addSsg(String id)
    {
        // The new factor gets one QZ usage entry per existing user group, keeping its usage list
        // as long as userGroupOrdering.
        SettlementStrucFactor ssg = new SettlementStrucFactor(id);

        for (Identifyable u : this.userGroupOrdering)
        {
            ssg.incUGrpUsage(Usage.QZ);
        }

        // Appended last, so its index becomes the new Y index in every structure below.
        this.ssgOrdering.add(ssg);

        this.prodRates.increaseYDim();
        this.attRates.increaseYDim();
        this.ssgValues.increaseYDim();
        this.attElas.increaseYDim();
        this.prodElas.increaseYDim();
        // The per-user-group matrices have a Y dimension too and must grow with the cubes, or a
        // later Y index would not line up.
        this.prodRatesPerUserGroup.increaseYDim();
        this.attRatesPerUserGroup.increaseYDim();

        this.addToMessageSet(Message.SSG_CHNGD);
    }

    /**
     * Adds a new {@link UserGroup} to the model
     * and initializes all relevant data structures.
     *
     * @param source
     * The id of the source Identifyable
     * @param sink
     * The id of the sink Identifyable
     */
    public void addUserGroup(String source, String sink)
    {
        // The new group gets the last Z index in the cubes and the last X index in the
        // per-user-group matrices.
        UserGroup u = new UserGroup(source, sink);

        this.userGroupOrdering.add(u);

        this.prodRates.increaseZDim();
        this.attRates.increaseZDim();
        this.prodRatesPerUserGroup.increaseXDim();
        this.attRatesPerUserGroup.increaseXDim();
        this.attElas.increaseZDim();
        this.prodElas.increaseZDim();

        // Every existing factor gets a QZ usage for the new group, so usage index i stays aligned
        // with user group i.
        for (Identifyable ssg : this.ssgOrdering)
        {
            ((SettlementStrucFactor) ssg).incUGrpUsage(Usage.QZ);
        }

        this.addToMessageSet(Message.USR_GRPS_CHNGD);
    }

    /**
     * Assigns a {@link Zone} to a {@link ZoneGroup}
     *
     * @param zoneID
     * The zone's id
     * @param grpID
     * The id of the zone's group
     *
     */
    public void setZoneGroupForZone(String zoneID, String grpID)
    {
        // Both lookups return null for an unknown id, and that fails on the dereferences below.
        Zone zone = (Zone) find(this.zoneOrdering, new Zone(zoneID));
        ZoneGroup grp = (ZoneGroup) find(this.zoneGroupOrdering, new ZoneGroup(grpID));

        // Detach the zone from its old group first, so that a zone is listed in at most one group.
        if (zone.getGroup() != null)
        {
            zone.getGroup().getZones().remove(zone);
        }

        zone.setGroup(grp);
        grp.addZone(zone);

        // Clean up after reassigning, since moving the last zone out of a group leaves it empty
        // and it is removed here; the "default" group is kept.
        this.cleanUpZoneGroups();

        this.addToMessageSet(Message.ZONE_GRPS_CHNGD);
        this.addToMessageSet(Message.ZONES_CHNGD);
    }

    /**
     * Removes every {@link ZoneGroup} from the model
     * that is no longer associated with any zones.
     * ZoneGroup with ID "default" is ignored.
     *
     */
    private void cleanUpZoneGroups()
    {
        // Removals are collected first and done after the loop, because removing from
        // zoneGroupOrdering while iterating over it would break the iteration.
        LinkedList<ZoneGroup> grpToRemove = new LinkedList<ZoneGroup>();

        for (Identifyable grp : this.zoneGroupOrdering)
        {
            // ZoneGroup with ID "default" is ignored.
            if (grp.toString().equals("default"))
            {
                continue;
            }

            if (((ZoneGroup) grp).getZones().size() == 0)
            {
                grpToRemove.add((ZoneGroup) grp);
            }
        }

        for (ZoneGroup grp : grpToRemove)
        {
            this.zoneGroupOrdering.remove(grp);
        }
    }

    /**
     * Changes a {@link Zone}'s id
     *
     * @param oldID
     * The current id of the {@link Zone}
     * @param newID
     * The id to be given
     */
    public void setZoneID(String oldID, String newID)
    {
        ((Zone) find(this.zoneOrdering, new Zone(oldID))).setID(newID);
        this.addToMessageSet(Message.ZONES_CHNGD);
    }

    /**
     * Changes a {@link SettlementStrucFactor}'s id
     *
     * @param oldID
     * The current id of the {@link SettlementStrucFactor}
     * @param newID
     * The id to be given
     */
    public void setSsgID(String oldID, String newID)
    {
        ((SettlementStrucFactor) find(this.ssgOrdering, new SettlementStrucFactor(oldID))).setID(newID);
        this.addToMessageSet(Message.SSG_CHNGD);
    }

    /**
     * Changes a {@link UserGroup}'s id
     *
     * @param oldSource
     * The current id of the {@link UserGroup}
     * @param newSource
     * The id to be given
     * @param oldSink
     * The current id of the {@link UserGroup}
     * @param newSink
     * The id to be given
     */
    public void setUserGroupID(String oldSource, String oldSink, String newSource, String newSink)
    {
        ((UserGroup) find(this.userGroupOrdering, new UserGroup(oldSource, oldSink)))
                .setID(newSource, newSink);
        this.addToMessageSet(Message.USR_GRPS_CHNGD);
    }

    /**
     * Changes a {@link ZoneGroup}'s id
     *
     * @param oldID
     * The current id of the {@link ZoneGroup}
     * @param newID
     * The id to be given
     */
    public void setZoneGroupID(String oldID, String newID)
    {
        ((ZoneGroup) find(this.zoneGroupOrdering, new ZoneGroup(oldID))).setID(newID);
        this.addToMessageSet(Message.ZONE_GRPS_CHNGD);
    }

    /**
     * Retrieves the position of a {@link Zone}
     * and removes every reference to the {@link Zone}
     * by removing those elements with the same
     * index.
     *
     * @param id
     * The id of the zone
     */
    public void deleteZone(String id)
    {
        // The index must be read before the zone is removed from zoneOrdering, because it is the
        // same X position in every structure below; an unknown id gives whatever indexOf returns
        // for a missing element.
        int index = this.zoneOrdering.indexOf(new Zone(id));

        this.attRates.decreaseXDimAtIndex(index);
        this.prodRates.decreaseXDimAtIndex(index);
        this.ssgValues.decreaseXDimAtIndex(index);
        this.attElas.decreaseXDimAtIndex(index);
        this.prodElas.decreaseXDimAtIndex(index);

        // Remove the zone from the ordering only after the structures have shrunk at the same
        // index.
        Zone zone = (Zone) this.zoneOrdering.remove(index);

        for (Identifyable grp : this.zoneGroupOrdering)
        {
            ((ZoneGroup) grp).removeZone(zone);
        }

        // Deleting a group's last zone leaves that group empty, so empty non-default groups are
        // removed afterwards.
        this.cleanUpZoneGroups();

        this.addToMessageSet(Message.ZONES_CHNGD);
    }

    /**
     * Retrieves {@link ZoneGroup} by id
     * and removes every reference to the {@link ZoneGroup}
     *
     * @param id
     * The id of the {@link ZoneGroup}
     */
    public void deleteZoneGroup(String id)
    {
        // Zones of the removed group are left with a null group, which getZoneGroupForZone reports
        // as null.
        int index = this.zoneGroupOrdering.indexOf(new ZoneGroup(id));
        ZoneGroup grp = (ZoneGroup) this.zoneGroupOrdering.remove(index);

        for (Identifyable zone : this.zoneOrdering)
        {
            if (grp.equals(((Zone) zone).getGroup()))
            {
                ((Zone) zone).setGroup(null);
            }
        }

        this.addToMessageSet(Message.ZONE_GRPS_CHNGD);
    }

    /**
     * Retrieves the position of a {@link SettlementStrucFactor}
     * and removes every reference to the {@link SettlementStrucFactor}
     * by removing those elements with the same
     * index.
     *
     * @param id
     * The id of the {@link SettlementStrucFactor}
     */
    public void deleteSsg(String id)
    {
        // Indexing by Y position requires this to be read before ssgOrdering.remove below.
        int index = this.ssgOrdering.indexOf(new SettlementStrucFactor(id));

        this.attRates.decreaseYDimAtIndex(index);
        this.prodRates.decreaseYDimAtIndex(index);
        this.ssgValues.decreaseYDimAtIndex(index);
        this.attElas.decreaseYDimAtIndex(index);
        this.prodElas.decreaseYDimAtIndex(index);
        // The per-user-group matrices also hold a settlement structure group dimension and must
        // shrink in step.
        this.attRatesPerUserGroup.decreaseYDimAtIndex(index);
        this.prodRatesPerUserGroup.decreaseYDimAtIndex(index);

        this.ssgOrdering.remove(index);

        this.addToMessageSet(Message.SSG_CHNGD);
    }

    /**
     * Retrieves the position of a {@link UserGroup}
     * and removes every reference to the {@link UserGroup}
     * by removing those elements with the same
     * index.
     *
     * @param source
     * The id of the {@link UserGroup}
     * @param sink
     * The id of the {@link UserGroup}
     */
    public void deleteUserGroup(String source, String sink)
    {
        // One index is shared by the Z dimension of the cubes, the X dimension of the
        // per-user-group matrices and every factor's usage list.
        int index = this.userGroupOrdering.indexOf(new UserGroup(source, sink));

        this.attRates.decreaseZDimAtIndex(index);
        this.prodRates.decreaseZDimAtIndex(index);
        this.attRatesPerUserGroup.decreaseXDimAtIndex(index);
        this.prodRatesPerUserGroup.decreaseXDimAtIndex(index);
        this.userGroupOrdering.remove(index);
        this.attElas.decreaseZDimAtIndex(index);
        this.prodElas.decreaseZDimAtIndex(index);

        // Drop the usage entry at the same index, so the remaining usages stay aligned with the
        // remaining user groups.
        for (Identifyable ssg : this.ssgOrdering)
        {
            ((SettlementStrucFactor) ssg).decUGrpUsage(index);
        }

        this.addToMessageSet(Message.USR_GRPS_CHNGD);
    }

    /**
     * @return ssg values for the {@link Zone}s
     * of the model
     */
    public MemoryMatrix<Double> getSsgValues()
    {
        // These getters return the model's own instances, not copies, so callers change model data
        // directly.
        return this.ssgValues;
    }

    /**
     * @return The elasticities for attraction rates in the model
     */
    public MemoryCube<Double[]> getAttElasticities()
    {
        return this.attElas;
    }

    /**
     * @return The elasticities for production rates in the model
     */
    public MemoryCube<Double[]> getProdElasticities()
    {
        return this.prodElas;
    }

    /**
     * @return The attraction rates per {@link UserGroup}
     */
    public MemoryMatrix<Double> getAttRatesPerUserGroup()
    {
        return this.attRatesPerUserGroup;
    }

    /**
     * @return The production rates per {@link UserGroup}
     */
    public MemoryMatrix<Double> getProdRatesPerUserGroup()
    {
        return this.prodRatesPerUserGroup;
    }

    /**
     * @return The attraction rates in the model
     */
    public MemoryCube<Double> getAttRates()
    {
        return this.attRates;
    }

    /**
     * @return The production rates in the model
     */
    public MemoryCube<Double> getProdRates()
    {
        return this.prodRates;
    }

    /**
     * @return The {@link Identificator}s for
     * the zones
     */
    public ArrayList<Identificator> getZoneIDs()
    {
        return this.createIDList(this.zoneOrdering);
    }

    /**
     * @return The {@link Identificator}s for
     * the {@link ZoneGroup}s
     */
    public ArrayList<Identificator> getZoneGroupIDs()
    {
        return this.createIDList(this.zoneGroupOrdering);
    }

    /**
     * @return The {@link Identificator}s for
     * the settlement structure groups
     */
    public ArrayList<Identificator> getSsgIDs()
    {
        return this.createIDList(this.ssgOrdering);
    }

    /**
     * @return The {@link Identificator}s for
     * the {@link UserGroup}s
     */
    public ArrayList<Identificator> getUserGroupIDs()
    {
        return this.createIDList(this.userGroupOrdering);
    }

    /**
     * The ids are returned in ordering order, so position i in the result matches index i in the
     * matrices and cubes.
     */
    private ArrayList<Identificator> createIDList(MemoryList<Identifyable> list)
    {
        ArrayList<Identificator> res = new ArrayList<Identificator>();

        for (Identifyable c : list)
        {
            res.add(c.getID());
        }

        return res;
    }

    /**
     * @param id
     * The id of a {@link Zone}
     * @return The id of the {@link ZoneGroup}
     * that the {@link Zone} is associated with
     */
    public Identificator getZoneGroupForZone(String id)
    {
        // Returns null when the zone has no group, as happens after its group was deleted.
        if (((Zone) find(this.zoneOrdering, new Zone(id))).getGroup() != null)
        {
            return ((Zone) find(this.zoneOrdering, new Zone(id))).getGroup().getID();
        }

        return null;
    }

    /**
     * Retrieves the {@link Usage} mode of the {@link SettlementStrucFactor}
     * referenced by ssgId with respect to the {@link UserGroup}
     * given by source and sink
     * 
     * @param ssgId
     * The id of the {@link SettlementStrucFactor}
     * @param source
     * The id of the {@link UserGroup}
     * @param sink
     * The id of the {@link UserGroup}
     * @return The {@link Usage} mode
     * of the {@link SettlementStrucFactor}
     */
    public Usage getSsgUsageByUGrp(String ssgId, String source, String sink)
    {
        // The user group's position in userGroupOrdering is the index into the factor's usage
        // list.
        int index = this.userGroupOrdering.indexOf(new UserGroup(source, sink));

        return ((SettlementStrucFactor) find(this.ssgOrdering, new SettlementStrucFactor(ssgId)))
                .getUsageByUGrpIdx(index);
    }

    /**
     * Sets the usage mode for a settlement structure factor
     * with respect to a user group.
     * 
     * @param ssgId
     * The id of the {@link SettlementStrucFactor}
     * @param source
     * The id of the {@link UserGroup}
     * @param sink
     * The id of the {@link UserGroup}
     * @param u
     * The {@link Usage} to be assigned
     */
    public void setSsgUsageByUGrp(String ssgId, String source, String sink, Usage u)
    {
        int index = this.userGroupOrdering.indexOf(new UserGroup(source, sink));

        ((SettlementStrucFactor) find(this.ssgOrdering, new SettlementStrucFactor(ssgId)))
                .setUsagebyUGrpIdx(u, index);

        this.addToMessageSet(Message.SSG_CHNGD);
    }

    /**
     * Retrieves the {@link QZGType}
     * of the {@link UserGroup}
     * referenced by source and sink
     * 
     * @param source
     * The id of the {@link UserGroup}
     * @param sink
     * The id of the {@link UserGroup}
     * @return The {@link QZGType} of the
     * {@link UserGroup} referenced by source and sink
     */
    public QZGType getUGrpQZGType(String source, String sink)
    {
        return ((UserGroup) find(this.userGroupOrdering, new UserGroup(source, sink)))
                .getType();
    }

    /**
     * @param source
     * The id of the {@link UserGroup}
     * @param sink
     * The id of the {@link UserGroup}
     * @return The {@link RSB} mode for the sink
     * {@link Identifyable} of the {@link UserGroup}
     * referenced by source and sink
     */
    public RSB getUGrpSinkRsb(String source, String sink)
    {
        return ((UserGroup) find(this.userGroupOrdering, new UserGroup(source, sink)))
                .getSinkRSB();
    }

    /**
     * @param source
     * The id of the {@link UserGroup}
     * @param sink
     * The id of the {@link UserGroup}
     * @return The {@link RSB} mode for the source
     * {@link Identifyable} of the {@link UserGroup}
     * referenced by source and sink
     */
    public RSB getUGrpSourceRsb(String source, String sink)
    {
        return ((UserGroup) find(this.userGroupOrdering, new UserGroup(source, sink)))
                .getSourceRSB();
    }

    /**
     * Retrieves the {@link QZGType}
     * of the {@link UserGroup}
     * referenced by source and sink and
     * assigns {@link QZGType} q
     * 
     * @param source
     * The id of the {@link UserGroup}
     * @param sink
     * The id of the {@link UserGroup}
     * @param q
     * The QGZType to be assigned
     */
    public void setUGrpQZGType(String source, String sink, QZGType q)
    {
        ((UserGroup) find(this.userGroupOrdering, new UserGroup(source, sink))).setType(q);
    }

    /**
     * Retrieves the {@link RSB} mode
     * for the sink {@link Identifyable}
     * of the {@link UserGroup}
     * referenced by source and sink and
     * assigns {@link RSB} rsb
     * 
     * @param source
     * The id of the {@link UserGroup}
     * @param sink
     * The id of the {@link UserGroup}
     * @param rsb
     * The RSB to be assigned
     */
    public void setUGrpSinkRsb(String source, String sink, RSB rsb)
    {
        ((UserGroup) find(this.userGroupOrdering, new UserGroup(source, sink))).setSinkRSB(rsb);
    }

    /**
     * Retrieves the {@link RSB} mode
     * for the source {@link Identifyable}
     * of the {@link UserGroup}
     * referenced by source and sink and
     * assigns {@link RSB} rsb
     * 
     * @param source
     * The id of the {@link UserGroup}
     * @param sink
     * The id of the {@link UserGroup}
     * @param rsb
     * The RSB to be assigned
     */
    public void setUGrpSourceRsb(String source, String sink, RSB rsb)
    {
        ((UserGroup) find(this.userGroupOrdering, new UserGroup(source, sink))).setSourceRSB(rsb);
    }

    /**
     * @param id
     * The id of a {@link Zone}
     * @return The zone name for the zone
     * identified by its id
     */
    public String getNameForZone(String id)
    {
        return ((Zone) find(this.zoneOrdering, new Zone(id))).getName();
    }

    /**
     * Sets the zone name for a {@link Zone}
     * 
     * @param zoneID
     * The id of a {@link Zone}
     * @param name
     * The name to be assigned
     */
    public void setZoneNameForZone(String zoneID, String name)
    {
        ((Zone) find(this.zoneOrdering, new Zone(zoneID))).setName(name);
    }
}
