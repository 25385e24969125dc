package erzeugung.model;

import java.util.ArrayList;

/**
 * A settlement structure group with one {@link Usage} per user group; usage i belongs to the user
 * group at index i of the model.
 */
public class SettlementStrucFactor extends AbstractIdentifyable {

	/**
	 * Whether the factor is used for the source (Q), the destination (Z), both or neither.
	 */
	public static enum Usage {
		QZ,
		Q,
		Z,
		NONE
	}

	private ArrayList<Usage> usages = new ArrayList<Usage>();

	public SettlementStrucFactor(String id) {
		this.id = new Identificator(id);
	}

	public void incUGrpUsage(Usage u) {
		usages.add(u);
	}

	public void decUGrpUsage(int i) {
		usages.remove(i);
	}

	public Usage getUsageByUGrpIdx(int i) {
		return usages.get(i);
	}

	public void setUsagebyUGrpIdx(Usage u, int i) {
		usages.set(i, u);
	}
}
