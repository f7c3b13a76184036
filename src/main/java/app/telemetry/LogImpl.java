/*
 * Log entry holding one text value, with equality, hashing and a "Log{content=...}" string all
 * based on that text.
 */
package app.telemetry;

import androidx.activity.h_2;

public final class LogImpl extends Log {
  public final String content;

  public LogImpl(String str) {
    // Content must be non-null, since equals and hashCode call methods on it.
    this.content = str;
  }

  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof Log) {
      return this.content.equals(((LogImpl) ((Log) obj)).content);
    }
    return false;
  }

  public final int hashCode() {
    return this.content.hashCode() ^ 1000003;
  }

  public final String toString() {
    return h_2.m(new StringBuilder("Log{content="), this.content, "}");
  }
}
