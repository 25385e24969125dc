/*
 * Checks shared helpers: Mapping's count of key-value pairs under puts and removals, the lookup of
 * skim names by abbreviation, the text of the input exceptions and the format each file filter
 * reports.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import common.compatibility.CompatibilityException;
import common.constants.VisumKenngroessenKuerzel;
import common.datastructures.Mapping;
import common.fileFormat.AbstractFileFilter;
import common.fileFormat.CSVBlankFileFilter;
import common.fileFormat.CSVCommaFileFilter;
import common.fileFormat.CSVSemicolonFileFilter;
import common.fileFormat.Format;
import common.fileFormat.VisumFileFilter;
import common.inputChecking.DoubleIDException;
import common.localisation.Localisation;

import java.util.Set;

import org.junit.Test;

public class CommonTest {

	@Test
	public void mappingCountsEachPairOnceAndOnlyWhatIsRemoved() {
		Mapping<String, Integer> m = new Mapping<>();
		m.put("a", 1);
		m.put("a", 2);
		m.put("b", 1);
		m.put("a", 1);
		// Repeating the pair a-1 adds nothing, so the pairs are a-1, a-2 and b-1.
		assertEquals(3, m.numberOfMappings());
		assertEquals(Set.of("a", "b"), m.getKeyForValue(1));

		m.removeKey("a");
		// Removing key a drops both of its pairs and leaves b-1.
		assertEquals(1, m.numberOfMappings());
		m.removeValue(2);
		m.removeKey("unknown");
		// Value 2 went with key a and the key unknown was never put, so neither removal changes
		// the count.
		assertEquals(1, m.numberOfMappings());
		m.removeValue(1);
		assertEquals(0, m.numberOfMappings());
	}

	@Test
	public void skimAbbreviationsGiveTheirLocalisedNames() {
		assertEquals("In-vehicle distance", VisumKenngroessenKuerzel.getDefinitionForLowerCaseAbbrev("ivd"));
		assertEquals(Localisation.getLocaleSkimTerm("JRT_SKIM"), VisumKenngroessenKuerzel.getDefinitionForLowerCaseAbbrev("jrt"));
		assertNull(VisumKenngroessenKuerzel.getDefinitionForLowerCaseAbbrev("vid"));
		// The lookup matches lower-case abbreviations only, so the upper-case form of a known one
		// gives null.
		assertNull(VisumKenngroessenKuerzel.getDefinitionForLowerCaseAbbrev("JRT"));
	}

	@Test
	public void exceptionMessagesAreTheTermAndTheTextInQuotes() {
		assertEquals(Localisation.getLocaleMessageTerm("EXC_COMPATIB") + " 'x y'", new CompatibilityException("x y").getMessage());
		assertEquals(Localisation.getLocaleMessageTerm("EXC_DOUBLEID") + " '7'", new DoubleIDException("7").getMessage());
	}

	@Test
	public void fileFiltersReportTheirFormat() {
		AbstractFileFilter[] filters = {new CSVBlankFileFilter(), new CSVCommaFileFilter(), new CSVSemicolonFileFilter(), new VisumFileFilter()};
		Format[] formats = {Format.CSV_BLNK, Format.CSV_CMA, Format.CSV_SEMC, Format.VISUM};
		for (int i = 0; i < filters.length; i++) {
			// The two arrays are parallel: filter i must report format i and that format's
			// description.
			assertEquals(formats[i], filters[i].getFormat());
			assertEquals(formats[i].getDesc(), filters[i].getDescription());
		}
	}
}
