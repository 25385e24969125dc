/*
 * Keeps the elements in an ArrayList in insertion order, and each method passes straight through
 * to it. Duplicates are therefore allowed, and remove(T) drops only the first equal element.
 */
package erzeugung.model;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * {@link IList} kept in memory.
 */
public class MemoryList<T> implements IList<T> {

	private ArrayList<T> list = new ArrayList<T>();

	public boolean add(T t) {
		return list.add(t);
	}

	public Iterator<T> iterator() {
		return list.iterator();
	}

	public boolean remove(T t) {
		return list.remove(t);
	}

	public T remove(int i) {
		return list.remove(i);
	}

	public int size() {
		return list.size();
	}

	public int indexOf(T t) {
		return list.indexOf(t);
	}

	public boolean contains(T t) {
		return list.contains(t);
	}
}
