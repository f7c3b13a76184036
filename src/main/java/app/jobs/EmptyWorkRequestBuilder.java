/*
 * An empty subclass of WorkBase that adds no members of its own.
 */
package app.jobs;

public final class EmptyWorkRequestBuilder extends WorkBase {
}
