/*
 * Turns a kp0 key into a ts0 pairing a vs0 built from its y part with a vm0 from its z part.
 */
package app.ads;

import java.security.GeneralSecurityException;

public final class HybridKeyFactory extends rm0 {
  public HybridKeyFactory() {
    super(gm0.class);
  }

  @Override
  public final Object a(Object obj) throws GeneralSecurityException {
    kp0 key = (kp0) obj;
    vs0 cipher = new mn0().b(key.y(), vs0.class);
    vm0 mac = new vo0().b(key.z(), vm0.class);
    key.z().A();
    return new ts0(cipher, mac);
  }
}
