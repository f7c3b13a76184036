package app.telemetry;

/**
 * Common base type that Device extends; it declares no members.
 */
public abstract class Model {
}
