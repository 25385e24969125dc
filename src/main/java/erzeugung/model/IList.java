package erzeugung.model;

import java.util.Iterator;

/**
 * Mutable list of elements.
 * @param <T>
 */
public interface IList<T> extends Iterable<T> {
	
	public boolean add(T t);
	
	
	/**
	 * 
	 * @return an iterator.
	 * Behaviour if list is modified when iterating over is unspecified.
	 */
	public Iterator<T> iterator();
	
	public boolean remove(T t);
	
	/**
	 * Removes by position and returns the removed element. It is distinct from remove(T) only by
	 * the static argument type.
	 */
	public T remove(int i);
	
	public int size();
	
	/**
	 * 
	 * @param t
	 * @return The index of the first occurrence of t (starting from zero) or -1
	 */
	public int indexOf(T t);
	
	/**
	 * <code>true</code> if t is an element
	 * @param t
	 * @return
	 */
	public boolean contains(T t);
}
