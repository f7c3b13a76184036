/*
 * Plain mutable holder for an enabled flag, a string value and a RemoteModel, with no behaviour.
 */
package app.config;

import app.model.RemoteModel;

public final class Option {

    public boolean enabled;

    public String value;

    public RemoteModel remoteModel;
}
