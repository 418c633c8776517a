/*
 * Stateless shared supplier whose get returns a new v91 per call.
 */
package app.ads;

public final class ObjectSupplier implements dz0 {
  public static final ObjectSupplier INSTANCE = new ObjectSupplier();

  @Override
  public final Object get() {
    return new v91();
  }
}
