package erzeugung.model;

/**
 * A 3D collection.
 *
 * @param <T> of the data in the array
 */
public interface ICube<T> {	
	
	/**
	 * Extends x-dimension
	 */
	public void increaseXDim();
	
	/**
	 * Removes the x-slice at index i and shifts this and all following x-slices
	 * towards the beginning. 
	 * @param i index
	 */
	public void decreaseXDimAtIndex(int i);
	
	/**
	 * Extends y-dimension
	 */
	public void increaseYDim();
	
	/**
	 * Removes the y-slice at index i and shifts this and all following y-slices
	 * towards the beginning.
	 * @param i index
	 */
	public void decreaseYDimAtIndex(int i);
	
	/**
	 * Extends z-dimension
	 */
	public void increaseZDim();
	
	/**
	 * Removes the z-slice at index i and shifts this and all following z-slices
	 * towards the beginning.
	 * @param i index
	 */
	public void decreaseZDimAtIndex(int i);
	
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
	 * @return like {@link #getXRange()} but for z direction
	 */
	public int getZRange();
	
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
	 * @see #getActualXSize()
	 * @return
	 */
	public int getActualZSize();
	
	/**
	 * Returns the value at position (x,y,z)
	 * @param x
	 * @param y
	 * @param z
	 * @return if <code> x >= actualXSize || y >= actualYSize || z >= actualZSize </code> then <code> null </code>
	 */
	public T getValue(int x, int y, int z);
	
	/**
	 * Sets value at xyz.
	 * If <code> x >= actualXSize || y >= actualYSize || z >= actualZSize </code> then nothing happens.
	 * @param x
	 * @param y
	 * @param z
	 * @param t
	 */
	public void setValue(int x, int y, int z, T t);
	
	/**
	 * Set everything to null
	 */
	public void clear();

	/**
	 * Returns an (editable) matrix which reflects the values
	 * at the specified slice. Changes in the matrix are visible in this cube.
	 * @param zSlice
	 * @return
	 */
	public IMatrix<T> getZSlice(int zSlice);

}
