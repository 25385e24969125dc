package syreNo.model;

/**
 * A value range [lower, upper) with an id; categories are ordered by id.
 */
public class Category implements Comparable<Category> {

	private int id;
	private double upper;
	private double lower;

	public Category(int id, double upper, double lower) {
		this.id = id;
		this.upper = upper;
		this.lower = lower;
	}

	/**
	 * The lower bound is inclusive, the upper bound exclusive.
	 */
	public boolean fits(double d) {
		return lower <= d && d < upper;
	}

	public int getId() {
		return id;
	}

	public int compareTo(Category o) {
		return Integer.compare(id, o.id);
	}
}
