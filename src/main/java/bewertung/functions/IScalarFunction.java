package bewertung.functions;

/**
 * A scalar function that a user group applies to a skim matrix.
 */
public interface IScalarFunction {
}
