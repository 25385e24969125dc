/*
 * Tests IDChecker against a stub model with the vehicle systems bus, tram and none and the single
 * user group home-work. Each check must send exactly one UserInputEvent to the observer. A free id
 * or prefix gives OK with no message; a taken one gives PROBLEM carrying the same message as the
 * DoubleIDException it throws.
 */
package common.inputChecking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import common.localisation.Localisation;
import cyvaDex.events.UserInputEvent;
import erzeugung.model.Identificator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class IDCheckerTest {

	/** Vehicle systems with their prefixes ("none" has no prefix) and one user group. */
	private static final Map<String, String> PREFIXES = Map.of("bus", "B", "tram", "TR", "none", "");

	private IDChecker checker;
	private List<UserInputEvent> events = new ArrayList<>();

	@Before
	public void setUp() {
		checker = new IDChecker(new bewertung_v2.model.IModel() {
			public ArrayList<Identificator> getVsysIDs() {
				ArrayList<Identificator> ids = new ArrayList<>();
				PREFIXES.keySet().forEach(id -> ids.add(new Identificator(id)));
				return ids;
			}

			public String getVsysPrefix(Identificator vsys) {
				String prefix = PREFIXES.get(vsys.getPart(0));
				// An empty map entry becomes null, which is how the model says a system has no
				// prefix.
				return prefix.isEmpty() ? null : prefix;
			}

			public ArrayList<Identificator> getUserGroupIDs() {
				return new ArrayList<>(List.of(new Identificator("home", "work")));
			}
		});
		checker.addObserver((o, arg) -> events.add((UserInputEvent) arg));
	}

	private interface Check {
		void run() throws DoubleIDException;
	}

	private void assertOk(String input, Check check) throws DoubleIDException {
		check.run();
		// Taking the last event out, rather than only reading it, lets the final size check prove
		// that each check sent exactly one event.
		UserInputEvent e = events.remove(events.size() - 1);
		assertEquals(UserInputEvent.Type.OK, e.getType());
		assertEquals(input, e.getInput());
		assertNull(e.getMessage());
	}

	private void assertProblem(String input, Check check) {
		try {
			check.run();
			fail("no DoubleIDException for " + input);
		} catch (DoubleIDException die) {
			// The expected text is the localised term followed by the input in single quotes.
			String message = Localisation.getLocaleMessageTerm("EXC_DOUBLEID") + " '" + input + "'";
			assertEquals(message, die.getMessage());
			UserInputEvent e = events.remove(events.size() - 1);
			assertEquals(UserInputEvent.Type.PROBLEM, e.getType());
			assertEquals(input, e.getInput());
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void vsysAndUserGroupChecksNotifyAndThrowForTakenIds() throws DoubleIDException {
		assertOk("ship", () -> checker.vsysExists("ship"));
		assertProblem("bus", () -> checker.vsysExists("bus"));
		// A user group is reported as source and sink joined by Identificator.delim, here
		// home-school.
		assertOk("home" + Identificator.delim + "school", () -> checker.userGroupExists("home", "school"));
		assertProblem("home" + Identificator.delim + "work", () -> checker.userGroupExists("home", "work"));
		assertEquals(0, events.size());
	}

	@Test
	public void prefixMustNotEqualStartOrBeStartedByAnotherSystemsPrefix() throws DoubleIDException {
		assertProblem("B", () -> checker.vsysPrefixExistsElsewhere("B", null));
		assertProblem("T", () -> checker.vsysPrefixExistsElsewhere("T", null));
		// B equals bus's prefix, T starts tram's TR and TRX starts with TR, so all three clash
		// when no prefix is excluded.
		assertProblem("TRX", () -> checker.vsysPrefixExistsElsewhere("TRX", null));
		// Naming TR as the second argument leaves it out of the comparison, so TRX passes.
		assertOk("TRX", () -> checker.vsysPrefixExistsElsewhere("TRX", "TR"));
		assertOk("C", () -> checker.vsysPrefixExistsElsewhere("C", "B"));
	}
}
