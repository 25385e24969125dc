package erzeugung.model;

/**
 * A traffic zone with a name and the zone group it belongs to.
 */
public class Zone extends AbstractIdentifyable {

	private String name;
	private ZoneGroup group;

	public Zone(String id) {
		this.id = new Identificator(id);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ZoneGroup getGroup() {
		return group;
	}

	public void setGroup(ZoneGroup group) {
		this.group = group;
	}
}
