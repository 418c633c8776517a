/*
 * Creates and checks ECDSA keys as a qj bound to EcdsaKeyFormat: f checks a format's params, h
 * parses a format from bytes, and g generates a fresh key. g derives a curve from the params,
 * generates an EC key pair, then copies the public point into an rq0 and the private scalar into
 * an oq0 that embeds that rq0.
 */
package app.ads;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;

public final class EcdsaKeyFactory extends qj {
    public EcdsaKeyFactory() {
        super(EcdsaKeyFormat.class);
    }

    @Override
    public final void f(aw0 keyFormat) {
        k2.ParamsUtil.w(((EcdsaKeyFormat) keyFormat).getParams());
    }

    @Override
    public final aw0 h(st0 bytes) {
        return EcdsaKeyFormat.parseFrom(bytes);
    }

    @Override
    public final Object g(aw0 keyFormat) {
        try {
            EcdsaKeyFormat format = (EcdsaKeyFormat) keyFormat;
            // Only the params' nested u().u() value selects the curve; the full params are copied
            // into the public key below.
            ECParameterSpec spec = x4.CurveUtil.j(k2.ParamsUtil.u(format.getParams().u().u()));
            KeyPairGenerator generator = ss0.h.a("");
            generator.initialize(spec);
            KeyPair pair = generator.generateKeyPair();
            ECPublicKey publicKey = (ECPublicKey) pair.getPublic();
            ECPrivateKey privateKey = (ECPrivateKey) pair.getPrivate();
            ECPoint point = publicKey.getW();
            app.ads.Builder publicKeyBuilder = rq0.C();
            // The same check of e, calling n and clearing it, precedes every write to a builder's
            // instance; keep it before any setter added here.
            if (publicKeyBuilder.e) {
                publicKeyBuilder.n();
                publicKeyBuilder.e = false;
            }
            rq0.x((rq0) publicKeyBuilder.instance);
            nq0 params = format.getParams();
            if (publicKeyBuilder.e) {
                publicKeyBuilder.n();
                publicKeyBuilder.e = false;
            }
            rq0.v((rq0) publicKeyBuilder.instance, params);
            // BigInteger.toByteArray gives signed two's-complement bytes, so a 32-byte coordinate
            // with its top bit set becomes 33 bytes with a leading zero, and a small value can be
            // shorter than 32.
            st0 x = st0.A(point.getAffineX().toByteArray());
            if (publicKeyBuilder.e) {
                publicKeyBuilder.n();
                publicKeyBuilder.e = false;
            }
            rq0.w((rq0) publicKeyBuilder.instance, x);
            st0 y = st0.A(point.getAffineY().toByteArray());
            if (publicKeyBuilder.e) {
                publicKeyBuilder.n();
                publicKeyBuilder.e = false;
            }
            rq0.F((rq0) publicKeyBuilder.instance, y);
            // The public key is finished first because the private key proto stores it.
            rq0 publicKeyProto = (rq0) publicKeyBuilder.j();
            app.ads.Builder privateKeyBuilder = oq0.B();
            if (privateKeyBuilder.e) {
                privateKeyBuilder.n();
                privateKeyBuilder.e = false;
            }
            oq0.v((oq0) privateKeyBuilder.instance);
            if (privateKeyBuilder.e) {
                privateKeyBuilder.n();
                privateKeyBuilder.e = false;
            }
            oq0.w((oq0) privateKeyBuilder.instance, publicKeyProto);
            st0 keyValue = st0.A(privateKey.getS().toByteArray());
            if (privateKeyBuilder.e) {
                privateKeyBuilder.n();
                privateKeyBuilder.e = false;
            }
            oq0.x((oq0) privateKeyBuilder.instance, keyValue);
            return (oq0) privateKeyBuilder.j();
        } catch (Throwable thrown) {
            // Any throwable, including a checked exception from generator.initialize, leaves g
            // unchanged through rethrow rather than wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any exception, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
