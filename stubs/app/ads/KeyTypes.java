// Stand-in for the obfuscated Google Mobile Ads SDK internals (its shaded key and message
// classes) that app.ads.EcdsaKeyFactory, EcdsaKeyFormat, HybridKeyFactory and ObjectSupplier extend
// and call: empty types, so that those files compile. No ad code runs through them.
package app.ads;

import java.security.GeneralSecurityException;

interface aw0 {
}

interface cw0 extends aw0 {
}

interface iw0<T> {
}

interface dz0 {
	Object get();
}

abstract class qj {
	qj(Class<?> formatClass) {
	}

	abstract void f(aw0 keyFormat);

	abstract aw0 h(st0 bytes);

	abstract Object g(aw0 keyFormat);
}

abstract class rm0 {
	rm0(Class<?> keyClass) {
	}

	abstract Object a(Object key) throws GeneralSecurityException;
}

abstract class su0<M extends su0<M, B>, B> {
	static void r(Class<?> type, Object defaultInstance) {
	}

	static <T> T l(T defaultInstance, st0 bytes) {
		return null;
	}

	abstract Object p(int method, Object arg);

	static class InstanceParser<T> implements iw0<T> {
	}
}

class Builder<M, B> {
	boolean e;
	Object instance;

	Builder(M defaultInstance) {
	}

	void n() {
	}

	Object j() {
		return null;
	}
}

class st0 {
	static st0 A(byte[] bytes) {
		return null;
	}
}

class nq0 {
	static nq0 x() {
		return null;
	}

	nq0 u() {
		return null;
	}
}

abstract class rq0 extends su0<rq0, Object> {
	static Builder<rq0, Object> C() {
		return null;
	}

	static void x(rq0 key) {
	}

	static void v(rq0 key, nq0 params) {
	}

	static void w(rq0 key, st0 x) {
	}

	static void F(rq0 key, st0 y) {
	}
}

abstract class oq0 extends su0<oq0, Object> {
	static Builder<oq0, Object> B() {
		return null;
	}

	static void v(oq0 key) {
	}

	static void w(oq0 key, rq0 publicKey) {
	}

	static void x(oq0 key, st0 value) {
	}
}

class k2 {
	static class ParamsUtil {
		static void w(Object params) {
		}

		static <T> T u(Object params) {
			return null;
		}
	}
}

class x4 {
	static class CurveUtil {
		static <T> T j(Object curve) {
			return null;
		}
	}
}

class ss0 {
	static final ss0 h = new ss0();

	<T> T a(String algorithm) {
		return null;
	}
}

class lq0 {
	static int[] a = new int[7];
}

class mw0 extends Made { mw0(Object... args) {} }

class gm0 {}

class kp0 {
	Object y() {
		return null;
	}

	kp0 z() {
		return null;
	}

	void A() {
	}
}

class mn0 {
	<T> T b(Object key, Class<T> type) {
		return null;
	}
}

class vo0 extends mn0 {}
class vs0 {}
class vm0 {}
class ts0 extends Made { ts0(Object... args) {} }
class v91 {}
