/*
 * Stores a three-dimensional grid as a list of MemoryMatrix z-slices. The increase methods only
 * raise a target size and then call checkForDimRanges, which appends slices built with the default
 * value and grows every slice to the target width and height. The decrease methods remove one
 * slice, or one index from every slice. Reads and writes outside the actual sizes are ignored, and
 * each accepted write records a value-changed message.
 */
package erzeugung.model;

import erzeugung.events.ModelEvent;

import java.util.ArrayList;

public class MemoryCube<T>
extends AbstractCube<T> {
	
	private ArrayList<MemoryMatrix<T>> values;
	/**
	 * Target sizes that checkForDimRanges grows the slices toward; getZRange reports the real
	 * slice count instead.
	 */
	private int yDimSizeShouldBe = 0;
	private int xDimSizeShouldBe = 0;
	private int zDimSizeShouldBe = 0;
	private T def;
	
	public MemoryCube(T def) {
		this.values = new ArrayList<>();
		this.def = def;
	}

	@Override
	public void clear() {
		values = new ArrayList<>();
		yDimSizeShouldBe = 0;
		xDimSizeShouldBe = 0;
		zDimSizeShouldBe = 0;
	}

	@Override
	public void increaseXDim() {
		xDimSizeShouldBe++;
		checkForDimRanges();
	}

	@Override
	public void decreaseXDimAtIndex(int i) {
		xDimSizeShouldBe--;
		for (MemoryMatrix<T> m : values) {
			m.decreaseXDimAtIndex(i);
		}
	}

	@Override
	public void increaseYDim() {
		yDimSizeShouldBe++;
		checkForDimRanges();
	}

	@Override
	public void decreaseYDimAtIndex(int i) {
		yDimSizeShouldBe--;
		for (MemoryMatrix<T> l : values) {
			l.decreaseYDimAtIndex(i);
		}
	}

	@Override
	public void increaseZDim() {
		zDimSizeShouldBe++;
		checkForDimRanges();
	}

	@Override
	public void decreaseZDimAtIndex(int i) {
		zDimSizeShouldBe--;
		// Removing from the list shifts later slices down, so slice i+1 becomes slice i.
		values.remove(i);
	}

	@Override
	public int getXRange() {
		return xDimSizeShouldBe;
	}

	@Override
	public int getYRange() {
		return yDimSizeShouldBe;
	}


	@Override
	public int getZRange() {
		return this.values.size();
	}

	@Override
	public int getActualXSize() {
		// Actual x and y sizes come from the first slice only; with no slices, as after clear,
		// both are 0.
		if (values.size() > 0) return values.get(0).getActualXSize();
		return 0;
	}

	@Override
	public int getActualYSize() {
		if (values.size() > 0) return values.get(0).getActualYSize();
		return 0;
	}

	@Override
	public int getActualZSize() {
		return values.size();
	}

	@Override
	public T getValue(int x, int y, int z) {
		if (z >= values.size()) return null;
		if (x >= values.get(z).getActualXSize()) return null;
		if (y >= values.get(z).getActualYSize()) return null;
		return values.get(z).getValue(x, y);
	}

	@Override
	public void setValue(int x, int y, int z, T d) {
		if (z >= values.size()) return;
		if (x >= values.get(z).getActualXSize()) return;
		if (y >= values.get(z).getActualYSize()) return;
		values.get(z).setValue(x, y, d);
		addToMessageSet(ModelEvent.Message.VAL_CHNGD);
	}

	private void checkForDimRanges() {
		// z
		int missing = zDimSizeShouldBe - values.size();
		for (int i = 0; i < missing; i++) {
			values.add(new MemoryMatrix<T>(def));
		}
		// x / y
		for (MemoryMatrix<T> l : values) {
			// New slices also pass through these loops, so they reach the same width and height as
			// the older ones.
			missing = xDimSizeShouldBe - l.getActualXSize();
			for (int i = 0; i < missing; i++) {
				l.increaseXDim();
			}
		}
		for (MemoryMatrix<T> l : values) {
			missing = yDimSizeShouldBe - l.getActualYSize();
			for (int i = 0; i < missing; i++) {
				l.increaseYDim();
			}
		}
	}

	@Override
	public IMatrix<T> getZSlice(int z) {
		// Returns the stored slice itself, so writes through it change this cube without the
		// message that setValue records.
		return values.get(z);
	}

	
	
}
