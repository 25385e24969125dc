/*
 * Holds a zone group's zones in insertion order. getZones returns the group's own list, so changes
 * made through it change the group.
 */
package erzeugung.model;

import java.util.ArrayList;

/**
 * A group of {@link Zone}s.
 */
public class ZoneGroup extends AbstractIdentifyable {

	private ArrayList<Zone> zones = new ArrayList<Zone>();

	public ZoneGroup(String id) {
		this.id = new Identificator(id);
	}

	public ArrayList<Zone> getZones() {
		return zones;
	}

	public void addZone(Zone zone) {
		zones.add(zone);
	}

	public void removeZone(Zone zone) {
		zones.remove(zone);
	}
}
