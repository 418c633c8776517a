/*
 * Serves Binder transactions for the interface descriptor passed to b11, decoding each call by its
 * code in L4 and answering through the reply parcel. Every handled branch casts this to f8, so a
 * concrete subclass must be an f8; most then reach the f5.g0 at c.c and either call it directly or
 * post a task to it through d. Codes 5, 6 and 9 post a query task holding a BundleReceiver and
 * read its result back before replying. Unknown codes return false, and every handled code writes
 * no exception and returns true.
 */
package app.ads;

import android.os.Bundle;
import android.os.Parcel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AppMeasurementProxyStub extends b11 implements ho {
    public AppMeasurementProxyStub() {
        super("com.google.android.gms.ads.measurement.IAppMeasurementProxy");
    }

    @Override
    public final boolean L4(int code, Parcel parcel, Parcel parcel2) {
        // Arguments are read from parcel in the exact order the caller wrote them, which differs
        // by code: code 15 reads the binder before its two strings, while code 4 reads it after
        // them.
        switch (code) {
            // Codes 1 and 2 make the same a call on the f5.g0, passing false for 1 and true for 2;
            // only 2 writes the returned Bundle into the reply.
            case 1:
                ((f5.g0) ((f8) this).c.c).a(d11.a(parcel, Bundle.CREATOR), false);
                parcel2.writeNoException();
                return true;
            case 2:
                Bundle reply = ((f5.g0) ((f8) this).c.c).a(d11.a(parcel, Bundle.CREATOR), true);
                parcel2.writeNoException();
                d11.d(parcel2, reply);
                return true;
            case 3:
                ((f8) this).r4(parcel.readString(), parcel.readString(), d11.a(parcel, Bundle.CREATOR));
                break;
            case 4: {
                String first = parcel.readString();
                String second = parcel.readString();
                y4.WrappedObject wrapped = y4.WrappedObject.Binding.O0(parcel.readStrongBinder());
                // A null binder result leaves value null instead of calling Z0.
                Object value = wrapped != null ? y4.Unwrapper.Z0(wrapped) : null;
                f5.g0 measurement = (f5.g0) ((f8) this).c.c;
                measurement.d(new f5.ObjectValueTask(measurement, first, second, value));
                break;
            }
            case 5: {
                String first = parcel.readString();
                String second = parcel.readString();
                boolean z = parcel.readInt() != 0;
                f5.g0 measurement = (f5.g0) ((f8) this).c.c;
                f5.BundleReceiver receiver = new f5.BundleReceiver();
                measurement.d(new f5.MapQueryTask(measurement, first, second, z, receiver));
                // A null or empty bundle from h1(5000L) yields an empty map.
                Bundle bundle = receiver.h1(5000L);
                Map<String, Object> map;
                if (bundle != null && bundle.size() != 0) {
                    // Only double, long and string values are passed back.
                    HashMap<String, Object> values = new HashMap<>(bundle.size());
                    map = values;
                    for (String key : bundle.keySet()) {
                        Object entry = bundle.get(key);
                        // A bundle holding only an Integer and a Boolean therefore still produces
                        // an empty map.
                        if (entry instanceof Double || entry instanceof Long || entry instanceof String) {
                            values.put(key, entry);
                        }
                    }
                } else {
                    map = Collections.emptyMap();
                }
                parcel2.writeNoException();
                parcel2.writeMap(map);
                return true;
            }
            case 6: {
                String name = parcel.readString();
                f5.g0 measurement = (f5.g0) ((f8) this).c.c;
                f5.BundleReceiver receiver = new f5.BundleReceiver();
                measurement.d(new f5.IntQueryTask(measurement, name, receiver));
                // Uses a longer 10000L limit than codes 5 and 9, and replies 25 when p0 yields
                // null, so a missing result looks the same as a real 25.
                Integer result = f5.BundleReceiver.p0(receiver.h1(10000L), Integer.class);
                parcel2.writeNoException();
                parcel2.writeInt(result == null ? 25 : result.intValue());
                return true;
            }
            case 7: {
                Bundle bundle = d11.a(parcel, Bundle.CREATOR);
                f5.g0 measurement = (f5.g0) ((f8) this).c.c;
                measurement.d(new f5.BundleTask(measurement, bundle));
                break;
            }
            case 8: {
                String first = parcel.readString();
                String second = parcel.readString();
                Bundle bundle = d11.a(parcel, Bundle.CREATOR);
                f5.g0 measurement = (f5.g0) ((f8) this).c.c;
                measurement.d(new f5.StringsBundleTask(measurement, first, second, bundle));
                break;
            }
            case 9: {
                String first = parcel.readString();
                String second = parcel.readString();
                f5.g0 measurement = (f5.g0) ((f8) this).c.c;
                f5.BundleReceiver receiver = new f5.BundleReceiver();
                measurement.d(new f5.ListQueryTask(measurement, first, second, receiver));
                List list = f5.BundleReceiver.p0(receiver.h1(5000L), List.class);
                // A null list becomes an empty one so writeList never receives null.
                List result = list == null ? Collections.emptyList() : list;
                parcel2.writeNoException();
                parcel2.writeList(result);
                return true;
            }
            case 10:
                // Codes 10, 11, 12, 16 and 17 each reply with one f8 method's value; code 18 reads
                // field g of the f5.g0 directly.
                String value = ((f8) this).y2();
                parcel2.writeNoException();
                parcel2.writeString(value);
                return true;
            case 11:
                String text = ((f8) this).H0();
                parcel2.writeNoException();
                parcel2.writeString(text);
                return true;
            case 12:
                long number = ((f8) this).X2();
                parcel2.writeNoException();
                parcel2.writeLong(number);
                return true;
            case 13: {
                String name = parcel.readString();
                f5.g0 measurement = (f5.g0) ((f8) this).c.c;
                measurement.d(new f5.d(measurement, name));
                break;
            }
            case 14: {
                String name = parcel.readString();
                f5.g0 measurement = (f5.g0) ((f8) this).c.c;
                measurement.d(new f5.StringTask(measurement, name));
                break;
            }
            case 15: {
                y4.WrappedObject wrapped = y4.WrappedObject.Binding.O0(parcel.readStrongBinder());
                String first = parcel.readString();
                String second = parcel.readString();
                ((f8) this).K4(wrapped, first, second);
                break;
            }
            case 16:
                String name = ((f8) this).i3();
                parcel2.writeNoException();
                parcel2.writeString(name);
                return true;
            case 17:
                String label = ((f8) this).w1();
                parcel2.writeNoException();
                parcel2.writeString(label);
                return true;
            case 18:
                String str = ((f5.g0) ((f8) this).c.c).g;
                parcel2.writeNoException();
                parcel2.writeString(str);
                return true;
            default:
                return false;
        }
        parcel2.writeNoException();
        return true;
    }
}
