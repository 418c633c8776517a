// Stand-in for the obfuscated Google Mobile Ads SDK internals that app.ads.AppMeasurementProxyStub
// (an AIDL stub of the ad SDK) extends and calls: empty types, so that the file compiles. No ad
// code runs through them.
package app.ads;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

abstract class b11 {
	b11(String descriptor) {
	}

	abstract boolean L4(int code, Parcel data, Parcel reply);
}

interface ho {
}

class d11 {
	static ClassLoader a;

	static <T> T a(Parcel parcel, Parcelable.Creator<T> creator) {
		return null;
	}

	static void d(Parcel parcel, Bundle bundle) {
	}
}

abstract class f8 extends AppMeasurementProxyStub {
	y1.Holder c;

	abstract void r4(String a, String b, Bundle bundle);

	abstract String y2();

	abstract String H0();

	abstract long X2();

	abstract void K4(y4.WrappedObject wrapped, String a, String b);

	abstract String i3();

	abstract String w1();
}

class y1 {
	static class Holder {
		Object c;
	}
}

class y4 {
	interface WrappedObject {
		class Binding {
			static WrappedObject O0(IBinder binder) {
				return null;
			}
		}
	}

	static class Unwrapper {
		static Object Z0(WrappedObject wrapped) {
			return null;
		}
	}
}

class f5 {
	static class g0 {
		String g;

		Bundle a(Bundle bundle, boolean reply) {
			return null;
		}

		void d(Object task) {
		}
	}

	static class BundleReceiver {
		Bundle h1(long timeoutMillis) {
			return null;
		}

		static <T> T p0(Bundle bundle, Class<T> type) {
			return null;
		}
	}

	static class ObjectValueTask extends Made { ObjectValueTask(Object... args) {} }
	static class MapQueryTask extends Made { MapQueryTask(Object... args) {} }
	static class IntQueryTask extends Made { IntQueryTask(Object... args) {} }
	static class BundleTask extends Made { BundleTask(Object... args) {} }
	static class StringsBundleTask extends Made { StringsBundleTask(Object... args) {} }
	static class ListQueryTask extends Made { ListQueryTask(Object... args) {} }
	static class d extends Made { d(Object... args) {} }
	static class StringTask extends Made { StringTask(Object... args) {} }
}
