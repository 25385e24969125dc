package common.datastructures;

import java.util.HashMap;

/**
 * Numbers distinct elements 0, 1, 2, ... in the order in which they are first added.
 */
public class Indexing<T> {

	private HashMap<T, Integer> indices = new HashMap<T, Integer>();

	/**
	 * @return the element's index, a new one if it was not added before
	 */
	public int add(T t) {
		Integer i = indices.get(t);
		if (i == null) {
			i = indices.size();
			indices.put(t, i);
		}
		return i;
	}

	/**
	 * @return the element's index, or null if it was never added
	 */
	public Integer getIndex(T t) {
		return indices.get(t);
	}

	public int size() {
		return indices.size();
	}
}
