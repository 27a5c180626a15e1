/*
 * AutoValue supplies the immutable implementation holding these three millisecond values.
 */
package app.timing;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Timings {
  public abstract long startMillis();
  public abstract long endMillis();
  public abstract long durationMillis();
}
