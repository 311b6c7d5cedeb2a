/*
 * Value object for a named event pushed on EventBus; two events are equal exactly when their names
 * are equal.
 */
package app.event;

import android.support.v4.media.b_2;

import kotlin.jvm.internal.Intrinsics;

public final class Event {
  /**
   * hashCode reads name directly, so it agrees with equals for any non-null name.
   */
  public final String name; public boolean equals(Object obj) { if (this == obj) return true;  if (!(obj instanceof Event)) return false;  Event event = (Event)obj; if (!Intrinsics.areEqual(this.name, event.name)) return false;  return true; } public int hashCode() { return this.name.hashCode(); } public String toString() { StringBuilder stringBuilder = b_2.a("Event(name="); stringBuilder.append(this.name); stringBuilder.append(')'); return stringBuilder.toString(); } public Event(String str) {
    this.name = str;
  }
}
