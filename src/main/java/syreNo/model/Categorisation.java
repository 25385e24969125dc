/*
 * Splits the range from lower to upper into steps equal-width categories with ids 0 to steps-1.
 * The bounds and step count are static, so the latest instance built sets them for every caller.
 */
package syreNo.model;

import java.util.TreeSet;

public class Categorisation {
	
	private static double upper;
	private static double lower;
	private static int steps;
	
	private TreeSet<Category> cats;

	public Categorisation(double upper, double lower, int steps) {
		Categorisation.upper = upper;
		Categorisation.lower = lower;
		Categorisation.steps = steps;
		cats = new TreeSet<Category>();		
		
		// Example: upper 10, lower 0, steps 4 gives width 2.5 and categories 0–2.5, 2.5–5, 5–7.5,
		// 7.5–10.
		double intervall = (upper-lower) / steps;
		
		for(int i = 0; i < steps; i++) {
			cats.add(new Category(i, lower+(i+1)*intervall, lower+i*intervall));
		}							
	}

	public static double getUpper() {
		return upper;
	}

	public static double getLower() {
		return lower;
	}

	public static int getSteps() {
		return steps;
	}

	public int getCategoryOfValue(double d) {
		for(Category c : cats) {
			if (c.fits(d)) return c.getId();
		}
		return -1;
	}
		
}
