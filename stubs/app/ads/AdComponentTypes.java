// Stand-in for the obfuscated Google Mobile Ads SDK internals that app.ads.AdComponent (a
// Dagger-made component of the ad SDK) extends and calls: empty types and factories that return
// nothing, so that the file compiles. No ad code runs through them.
package app.ads;

interface hz0<T> {
	T get();
}

class az0 {
	static <T> hz0<T> a(Object provider) {
		return null;
	}
}

class gz0 {
	static kb a(int sets, int providers) {
		return new kb();
	}
}

class kb {
	void c(Object provider) {
	}

	void d(Object provider) {
	}

	gz0 f() {
		return new gz0();
	}
}

class po0 {
	static void b(Object value, String message) {
	}
}

abstract class ur {
	abstract jv w();

	abstract kx A();

	abstract mv x();

	abstract xu y();

	abstract hv z();

	abstract r20 P();

	abstract cs O();

	abstract w90 B();
}

class lp {
	static class Deps {
		Object N, j, c, g, E, O;
	}

	static class Fields {
		Object j;
	}

	Deps J1;
	Fields f;
	hz0<Object> B1;
	Object i, S0, W, G1, c1, d1, e1, f1, g1, h1, i1, j1, k1, l1, m1, n1, o1, p1, q1, r1, s1, t1, u1, v1,
			w1, x1, C1, D1, H1, I1;
}

class wr {
	android.view.View a;
	Object b, c, d;
}

class b6 {
	static class Module {
	}
}

class c3 {
	static class Module {
	}
}

// Factories: each returns nothing of the type its caller expects.
class Factory {
	static <T> T a(Object... args) {
		return null;
	}

	static <T> T b(Object... args) {
		return null;
	}

	static <T> T c(Object... args) {
		return null;
	}

	static <T> T d(Object... args) {
		return null;
	}

	static <T> T g(Object... args) {
		return null;
	}

	static <T> T h(Object... args) {
		return null;
	}
}

class pr extends Factory {}
class tr extends Factory {}
class mr extends Factory {}
class hr extends Factory {}
class kr extends Factory {}
class lr extends Factory {}
class or extends Factory {}
class nv extends Factory {}
class ar extends Factory {}
class zt extends Factory {}
class zu extends Factory {}
class nr extends Factory {}
class hq extends Factory {}
class jq extends Factory {}
class zo extends Factory {}
class rr extends Factory {}
class ix extends Factory {}
class yu extends Factory {}
class ps extends Factory {}
class z20 extends Factory {}
class bt extends Factory {}
class vo extends Factory {}
class vt extends Factory {}
class ju extends Factory {}
class hu extends Factory {}
class iu extends Factory {}
class fs extends Factory {}

// Objects made with new: they keep nothing.
class Made {
	Made(Object... args) {
	}
}

class ro extends Made { ro(Object... args) {} }
class pt extends Made { pt(Object... args) {} }
class et extends Made { et(Object... args) {} }
class to extends Made { to(Object... args) {} }
class wu extends Made { wu(Object... args) {} }
class ux extends Made { ux(Object... args) {} }
class xr extends Made { xr(Object... args) {} }
class lt extends Made { lt(Object... args) {} }
class uu extends Made { uu(Object... args) {} }
class cs extends Made { cs(Object... args) {} }
class w90 extends Made { w90(Object... args) {} }

class as {
	static Object a;
}

class x6 {}
class w7 {}
class a81 {}
class fr {}
class dr {}
class gr {}
class hx<T> {}
class kv {}
class jv {}
class br {}
class mv {}
class xu {}
class iv {}
class hv {}
class nx {}
class kx {}
class uv {}
class ft {}
class qv {}
class wt {}
class wv {}
class rx {}
class c81 {}
class gx {}
class cf {}
class bw {}
class r20 {}
