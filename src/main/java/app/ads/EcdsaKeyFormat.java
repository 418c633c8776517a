/*
 * Message type holding one optional nq0 params field, with a shared default instance registered
 * with su0 when the class loads. p answers su0's requests by index through lq0.a, returning a new
 * instance, a builder, an mw0, the default instance or a lazily made parser. parseFrom delegates
 * to su0.l with the default instance.
 */
package app.ads;

public final class EcdsaKeyFormat extends su0<EcdsaKeyFormat, EcdsaKeyFormat.Builder> implements cw0 {
    private static volatile iw0<EcdsaKeyFormat> parser;
    private static final EcdsaKeyFormat DEFAULT_INSTANCE = new EcdsaKeyFormat();
    private nq0 zzhbk;

    static {
        su0.r(EcdsaKeyFormat.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object p(int method, Object arg) {
        switch (lq0.a[method - 1]) {
            case 1:
                return new EcdsaKeyFormat();
            case 2:
                return new EcdsaKeyFormat.Builder();
            case 3: {
                Object[] objArr = {""};
                return new mw0(DEFAULT_INSTANCE, "", objArr);
            }
            case 4:
                return DEFAULT_INSTANCE;
            case 5: {
                // Double-checked locking on the volatile field, so at most one parser is created
                // even when first calls race.
                iw0<EcdsaKeyFormat> result = parser;
                if (result == null) {
                    synchronized (EcdsaKeyFormat.class) {
                        result = parser;
                        if (result == null) {
                            result = new su0.InstanceParser<>();
                            parser = result;
                        }
                    }
                }
                return result;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static EcdsaKeyFormat parseFrom(st0 bytes) {
        return su0.l(DEFAULT_INSTANCE, bytes);
    }

    public static EcdsaKeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final nq0 getParams() {
        nq0 params = this.zzhbk;
        // Never returns null: an unset field yields nq0.x().
        return params == null ? nq0.x() : params;
    }

    public static final class Builder extends app.ads.Builder<EcdsaKeyFormat, EcdsaKeyFormat.Builder> {
        public Builder() {
            super(EcdsaKeyFormat.getDefaultInstance());
        }
    }
}
