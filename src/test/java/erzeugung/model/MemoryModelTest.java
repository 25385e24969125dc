/*
 * Tests how MemoryModel's structures follow added and deleted slices. The cubes are indexed by
 * zone (x), settlement structure group (y) and user group (z). The ssg matrix is indexed by zone
 * and ssg, and the per-user-group matrices by user group and ssg. Each cell is marked with its
 * original indices, so where the marks end up shows what a deletion did. Zone group cleanup, usage
 * alignment and message collection are checked as well.
 */
package erzeugung.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import erzeugung.events.ModelEvent;
import erzeugung.events.ModelEvent.Message;
import erzeugung.model.SettlementStrucFactor.Usage;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.junit.Test;

public class MemoryModelTest {

	/** Settlement structure groups first: the per-user-group matrices get rows before any column. */
	private MemoryModel modelWithThreeOfEach() {
		MemoryModel m = new MemoryModel();
		for (String s : new String[] {"s0", "s1", "s2"}) m.addSsg(s);
		for (String z : new String[] {"z0", "z1", "z2"}) m.addZone(z);
		for (String u : new String[] {"u0", "u1", "u2"}) m.addUserGroup(u, "dest");
		return m;
	}

	/** Marks every cell of every structure with its x, y and z, to be found again after a deletion. */
	private static double mark(int x, int y, int z) {
		// Gives each cell a distinct number while the indices stay below 10; for example, mark(2,
		// 1, 0) = 210.
		return 100 * x + 10 * y + z;
	}

	private void markAll(MemoryModel m) {
		for (int x = 0; x < 3; x++)
			for (int y = 0; y < 3; y++) {
				m.getSsgValues().setValue(x, y, mark(x, y, 0));
				m.getProdRatesPerUserGroup().setValue(x, y, mark(x, y, 1));
				m.getAttRatesPerUserGroup().setValue(x, y, mark(x, y, 2));
				for (int z = 0; z < 3; z++) {
					m.getProdRates().setValue(x, y, z, mark(x, y, z));
					// Attraction rates are negated so that a mix-up with the production rates
					// fails.
					m.getAttRates().setValue(x, y, z, -mark(x, y, z));
					m.getProdElasticities().setValue(x, y, z, new Double[] {mark(x, y, z), 0.0});
				}
			}
	}

	/** x, y and z are the indices that the cell had before one slice was removed. */
	private void assertCube(MemoryModel m, int[] xs, int[] ys, int[] zs) {
		// Ranges are checked for all four cubes, but values only for the three that markAll fills;
		// only the first element of an elasticity pair is marked.
		for (ICube<?> c : List.of(m.getProdRates(), m.getAttRates(), m.getAttElasticities(), m.getProdElasticities())) {
			assertEquals(xs.length, c.getXRange());
			assertEquals(ys.length, c.getYRange());
			assertEquals(zs.length, c.getZRange());
		}
		for (int x = 0; x < xs.length; x++)
			for (int y = 0; y < ys.length; y++)
				for (int z = 0; z < zs.length; z++) {
					assertEquals(mark(xs[x], ys[y], zs[z]), m.getProdRates().getValue(x, y, z), 0);
					assertEquals(-mark(xs[x], ys[y], zs[z]), m.getAttRates().getValue(x, y, z), 0);
					assertEquals(mark(xs[x], ys[y], zs[z]), m.getProdElasticities().getValue(x, y, z)[0], 0);
				}
	}

	@Test
	public void addingGrowsEveryStructureAndDeletingRemovesExactlyThatSlice() {
		MemoryModel m = modelWithThreeOfEach();
		assertEquals(AbstractModel.DEF_DBL_VAL, m.getProdRates().getValue(2, 2, 2));
		assertEquals(AbstractModel.DEF_DBL_VAL, m.getProdRatesPerUserGroup().getValue(2, 2));
		// Reading one column past the three zones gives null rather than an exception.
		assertEquals(null, m.getSsgValues().getValue(3, 0));
		markAll(m);
		int[] all = {0, 1, 2};
		assertCube(m, all, all, all);

		m.deleteZone("z1");
		assertCube(m, new int[] {0, 2}, all, all);
		assertEquals(2, m.getSsgValues().getXRange());
		// With z1 gone, old column 2 moves to index 1, so cell (1, 1) holds mark(2, 1, 0) = 210.
		assertEquals(mark(2, 1, 0), m.getSsgValues().getValue(1, 1), 0);
		assertEquals(List.of(new Identificator("z0"), new Identificator("z2")), m.getZoneIDs());

		m.deleteSsg("s1");
		assertCube(m, new int[] {0, 2}, new int[] {0, 2}, all);
		assertEquals(mark(2, 2, 0), m.getSsgValues().getValue(1, 1), 0);
		// The per-user-group matrix still has three user groups, so (2, 1) is the old (2, 2),
		// marked 221.
		assertEquals(mark(2, 2, 1), m.getProdRatesPerUserGroup().getValue(2, 1), 0);
		assertEquals(2, m.getAttRatesPerUserGroup().getYRange());

		m.deleteUserGroup("u1", "dest");
		assertCube(m, new int[] {0, 2}, new int[] {0, 2}, new int[] {0, 2});
		// After s1 and u1 are deleted, cell (1, 1) is the old (2, 2), marked 222.
		assertEquals(mark(2, 2, 2), m.getAttRatesPerUserGroup().getValue(1, 1), 0);
		assertEquals(2, m.getProdRatesPerUserGroup().getXRange());
		assertEquals(List.of(new Identificator("u0", "dest"), new Identificator("u2", "dest")), m.getUserGroupIDs());
	}

	@Test
	public void movingTheLastZoneOutRemovesTheGroupButNotDefault() {
		MemoryModel m = new MemoryModel();
		m.addZone("z0");
		m.addZone("z1");
		// A new zone starts in the group named default.
		assertEquals(new Identificator("default"), m.getZoneGroupForZone("z0"));
		m.addZoneGroup("g");
		m.setZoneGroupForZone("z0", "g");
		m.setZoneGroupForZone("z1", "g");
		assertEquals(new Identificator("g"), m.getZoneGroupForZone("z0"));
		assertEquals(List.of(new Identificator("default"), new Identificator("g")), m.getZoneGroupIDs());

		m.setZoneGroupForZone("z0", "default");
		// g still holds z1, so it stays.
		assertTrue(m.getZoneGroupIDs().contains(new Identificator("g")));
		m.setZoneGroupForZone("z1", "default");
		// Once g is empty it is removed, while default is kept.
		assertEquals(List.of(new Identificator("default")), m.getZoneGroupIDs());
	}

	@Test
	public void deletingAUserGroupKeepsUsagesAligned() {
		MemoryModel m = modelWithThreeOfEach();
		m.setSsgUsageByUGrp("s1", "u1", "dest", Usage.Q);
		m.setSsgUsageByUGrp("s1", "u2", "dest", Usage.Z);
		m.deleteUserGroup("u0", "dest");
		// Deleting u0 shifts the usages along with the user groups, so u1 and u2 keep theirs.
		assertEquals(Usage.Q, m.getSsgUsageByUGrp("s1", "u1", "dest"));
		assertEquals(Usage.Z, m.getSsgUsageByUGrp("s1", "u2", "dest"));
		m.addUserGroup("u3", "dest");
		// A user group added later gets QZ for this ssg.
		assertEquals(Usage.QZ, m.getSsgUsageByUGrp("s1", "u3", "dest"));
	}

	@Test
	public void doNotifySendsTheCollectedMessagesOnce() {
		MemoryModel m = new MemoryModel();
		List<ModelEvent> events = new ArrayList<>();
		m.addObserver((o, arg) -> events.add((ModelEvent) arg));
		m.addZone("z0");
		m.doNotify();
		m.doNotify();
		assertEquals(2, events.size());
		// Adding a zone reports both the zones and the zone groups as changed.
		assertTrue(events.get(0).getMessages().containsAll(EnumSet.of(Message.ZONES_CHNGD, Message.ZONE_GRPS_CHNGD)));
		assertFalse(events.get(0).getMessages().contains(Message.SSG_CHNGD));
		// The second doNotify finds the set reset by the first and sends it empty.
		assertTrue(events.get(1).getMessages().isEmpty());
	}
}
