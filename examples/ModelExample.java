import erzeugung.model.MemoryModel;

/**
 * Builds a small trip-generation model in memory and prints its ids and one production rate.
 * Run after building: java -cp target/classes examples/ModelExample.java
 */
public class ModelExample {

	public static void main(String[] args) {
		MemoryModel model = new MemoryModel();
		model.addZone("1");
		model.addZone("2");
		model.addSsg("inhabitants");
		model.addUserGroup("home", "work");

		// zone "2" (x = 1), settlement structure group "inhabitants" (y = 0), user group home-work (z = 0)
		model.getProdRates().setValue(1, 0, 0, 0.45);

		System.out.println("zones: " + model.getZoneIDs());
		System.out.println("settlement structure groups: " + model.getSsgIDs());
		System.out.println("user groups: " + model.getUserGroupIDs());
		System.out.println("production rate of zone 2 for home-work: " + model.getProdRates().getValue(1, 0, 0));
	}
}
