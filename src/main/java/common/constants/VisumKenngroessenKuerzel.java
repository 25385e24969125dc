/*
 * Maps lower-case abbreviation keys to descriptions fetched through
 * Localisation.getLocaleSkimTerm, and returns them by key. The table is filled once, when the
 * class is initialised. The stored strings therefore reflect the locale terms as they were at that
 * moment and do not change with later calls to Localisation.
 */
package common.constants;

import common.localisation.Localisation;

import java.util.HashMap;

public class VisumKenngroessenKuerzel {

	/**
	 * Double-brace initialisation: an anonymous HashMap subclass adds every entry in its instance
	 * initializer. Each term key is the upper-cased abbreviation plus "_SKIM". For example, "ivt"
	 * is stored with getLocaleSkimTerm("IVT_SKIM"). A new abbreviation needs both a put here and a
	 * matching localisation term.
	 */
	private static final HashMap<String, String> map = 	new HashMap<String, String>(){{
		put("tt0",Localisation.getLocaleSkimTerm("TT0_SKIM")); 
		put("ttc",Localisation.getLocaleSkimTerm("TTC_SKIM")); 
		put("vp0",Localisation.getLocaleSkimTerm("VP0_SKIM")); 
		put("vpc",Localisation.getLocaleSkimTerm("VPC_SKIM")); 
		put("imp",Localisation.getLocaleSkimTerm("IMP_SKIM")); 
		put("dis",Localisation.getLocaleSkimTerm("DIS_SKIM")); 
		put("did",Localisation.getLocaleSkimTerm("DID_SKIM")); 
		put("ad1",Localisation.getLocaleSkimTerm("AD1_SKIM")); 
		put("ad2",Localisation.getLocaleSkimTerm("AD2_SKIM")); 
		put("ad3",Localisation.getLocaleSkimTerm("AD3_SKIM")); 
		put("ads",Localisation.getLocaleSkimTerm("ADS_SKIM")); 
		put("tol",Localisation.getLocaleSkimTerm("TOL_SKIM")); 
		put("jrt",Localisation.getLocaleSkimTerm("JRT_SKIM")); 
		put("rit",Localisation.getLocaleSkimTerm("RIT_SKIM")); 
		put("ivt",Localisation.getLocaleSkimTerm("IVT_SKIM")); 
		put("axt",Localisation.getLocaleSkimTerm("AXT_SKIM")); 
		put("owt",Localisation.getLocaleSkimTerm("OWT_SKIM")); 
		put("twt",Localisation.getLocaleSkimTerm("TWT_SKIM")); 
		put("xtwt",Localisation.getLocaleSkimTerm("XTWT_SKIM")); 
		put("wowt",Localisation.getLocaleSkimTerm("WOWT_SKIM")); 
		put("wtwt",Localisation.getLocaleSkimTerm("WTWT_SKIM")); 
		put("wkt",Localisation.getLocaleSkimTerm("WKT_SKIM")); 
		put("act",Localisation.getLocaleSkimTerm("ACT_SKIM")); 
		put("egt",Localisation.getLocaleSkimTerm("EGT_SKIM")); 
		put("pjt",Localisation.getLocaleSkimTerm("PJT_SKIM")); 
		put("ntr",Localisation.getLocaleSkimTerm("NTR_SKIM")); 
		put("ximp",Localisation.getLocaleSkimTerm("XIMP_SKIM")); 
		put("sfq",Localisation.getLocaleSkimTerm("SFQ_SKIM")); 
		put("jrd",Localisation.getLocaleSkimTerm("JRD_SKIM")); 
		put("rid",Localisation.getLocaleSkimTerm("RID_SKIM")); 
		put("ivd",Localisation.getLocaleSkimTerm("IVD_SKIM")); 
		put("axd",Localisation.getLocaleSkimTerm("AXD_SKIM")); 
		put("wkd",Localisation.getLocaleSkimTerm("WKD_SKIM")); 
		put("acd",Localisation.getLocaleSkimTerm("ACD_SKIM")); 
		put("egd",Localisation.getLocaleSkimTerm("EGD_SKIM")); 
		put("jrs",Localisation.getLocaleSkimTerm("JRS_SKIM")); 
		put("far",Localisation.getLocaleSkimTerm("FAR_SKIM")); 
		put("nfs",Localisation.getLocaleSkimTerm("NFS_SKIM")); 
		put("nfz",Localisation.getLocaleSkimTerm("NFZ_SKIM")); 
		put("noc",Localisation.getLocaleSkimTerm("NOC_SKIM")); 
		put("ivtd",Localisation.getLocaleSkimTerm("IVTD_SKIM")); 
		put("ivtp",Localisation.getLocaleSkimTerm("IVTP_SKIM")); 
		put("ivtt",Localisation.getLocaleSkimTerm("IVTT_SKIM")); 
		put("ipd",Localisation.getLocaleSkimTerm("IPD_SKIM")); 
		put("utl",Localisation.getLocaleSkimTerm("UTL_SKIM")); 
		put("pla",Localisation.getLocaleSkimTerm("PLA_SKIM")); 
		put("adt",Localisation.getLocaleSkimTerm("ADT_SKIM")); 
		put("xadt",Localisation.getLocaleSkimTerm("XADT_SKIM")); 
		put("ejt",Localisation.getLocaleSkimTerm("EJT_SKIM")); 
		put("disc",Localisation.getLocaleSkimTerm("DISC_SKIM")); 
	}};
	
	/**
	 * The lookup is exact and case-sensitive. "ivt" finds its entry, but "IVT", an unlisted key or
	 * null returns null, so callers must lower-case the abbreviation and handle a null result.
	 */
	public static String getDefinitionForLowerCaseAbbrev(String abbrev)
	{
		return map.get(abbrev);
	}
}
