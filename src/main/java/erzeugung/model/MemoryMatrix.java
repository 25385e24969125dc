package erzeugung.model;

import java.util.ArrayList;

/**
 * {@link IMatrix} kept in memory as a list of columns (x), each holding one cell per row (y).
 * The row count is kept apart, so a matrix without columns keeps the rows it was given.
 */
public class MemoryMatrix<T> implements IMatrix<T> {

	private ArrayList<ArrayList<T>> columns = new ArrayList<ArrayList<T>>();
	private int ySize = 0;
	private T def;

	public MemoryMatrix(T def) {
		this.def = def;
	}

	public void increaseXDim() {
		increaseXDimAtIndex(columns.size());
	}

	public void increaseXDimAtIndex(int index) {
		ArrayList<T> column = new ArrayList<T>();
		for (int y = 0; y < ySize; y++) {
			column.add(def);
		}
		columns.add(index, column);
	}

	public void decreaseXDimAtIndex(int i) {
		columns.remove(i);
	}

	public void increaseYDim() {
		increaseYDimAtIndex(ySize);
	}

	public void increaseYDimAtIndex(int index) {
		for (ArrayList<T> column : columns) {
			column.add(index, def);
		}
		ySize++;
	}

	public void decreaseYDimAtIndex(int i) {
		for (ArrayList<T> column : columns) {
			column.remove(i);
		}
		ySize--;
	}

	public int getXRange() {
		return columns.size();
	}

	public int getYRange() {
		return ySize;
	}

	public int getActualXSize() {
		return columns.size();
	}

	public int getActualYSize() {
		return ySize;
	}

	public T getValue(int x, int y) {
		if (x >= columns.size() || y >= ySize) return null;
		return columns.get(x).get(y);
	}

	public void setValue(int x, int y, T t) {
		if (x >= columns.size() || y >= ySize) return;
		columns.get(x).set(y, t);
	}

	public void clear() {
		columns = new ArrayList<ArrayList<T>>();
		ySize = 0;
	}
}
