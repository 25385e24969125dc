package erzeugung.model;

/**
 * Base of the models, with their defaults and the messages of their changes.
 */
public abstract class AbstractModel extends MessageCollector implements IModel {

	public static final Double DEF_DBL_VAL = 0.0;
	public static final Double[] DEF_DBL_INTRVL = {0.0, 0.0};

	public String getDefaultValueForZoneGroups() {
		return "default";
	}

	public Double getDefaultValueForDoubles() {
		return DEF_DBL_VAL;
	}
}
