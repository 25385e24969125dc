package erzeugung.model;

public interface IMatrix<T> {

	/**
	 * Extends x-dimension to the right
	 */
	public void increaseXDim();
	
	/**
	 * 
	 * @param index Direct your attention to the left border of the matrix to have a visible reference point that doesn't move. Insertion index left of the column that might have moved because of this operation.
	 */
	public void increaseXDimAtIndex(int index);

	/**
	 * Removes the x-slice at index i and shifts this and all following x-slices
	 * towards the beginning. 
	 * Doesn't affect elements left of index because these stay at their position.
	 * @param i index
	 */
	public void decreaseXDimAtIndex(int i);
	

	/**
	 * Extends y-dimension to the bottom
	 */
	public void increaseYDim();
	
	/**
	 * @see {@link #increaseXDimAtIndex(int)}
	 */
	public void increaseYDimAtIndex(int index);

	/**
	 * Removes the y-slice at index i and shifts this and all following y-slices
	 * towards the beginning.
	 * Doesn't affect elements above index because these stay at their position.
	 * @param i index
	 */
	public void decreaseYDimAtIndex(int i);
	
	/**
	 * The range of this matrix in x direction.
	 * This can be different to the actual length of data
	 * (i.e. there is more slots than data slots?).
	 * @return t.a. the max index in x direction
	 */
	public int getXRange();
	
	/**
	 * @return like {@link #getXRange()} but for y direction
	 */
	public int getYRange();
	
	/**
	 * t.a. the max index in x direction for cells that are used
	 * @return
	 */
	public int getActualXSize();
	
	/**
	 * @see #getActualXSize()
	 * @return
	 */
	public int getActualYSize();
	
	/**
	 * Returns the value at position (x,y)
	 * @param x
	 * @param y
	 * @return if <code> x >= actualXSize || y >= actualYSize </code> then <code> null </code>
	 */
	public T getValue(int x, int y);
	
	/**
	 * Sets value at xy.
	 * If <code> x >= actualXSize || y >= actualYSize </code> then nothing happens.
	 * @param x
	 * @param y
	 * @param t
	 */
	public void setValue(int x, int y, T t);
	
	/**
	 * Set everything to null
	 */
	public void clear();
}
