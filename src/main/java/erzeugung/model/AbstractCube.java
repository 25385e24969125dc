package erzeugung.model;

/**
 * Base of the cubes, which send the messages of their changes themselves.
 */
public abstract class AbstractCube<T> extends MessageCollector implements ICube<T> {
}
