/*
 * Builds and holds an ur component's object graph from an lp module, an x6 config and a wr host.
 * The constructor creates each provider field from module entries and from fields set earlier in
 * it, so the order of assignments follows the inputs each factory takes. kb builders merge module
 * entries with helpers built here into gz0 collections, which feed providers such as
 * cacheProvider, settingsProvider and hvProvider. The accessors read from these providers, while O
 * and B assemble new cs and w90 objects on each call.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.internal.zzc;

import java.util.Set;

import org.json.JSONObject;

public final class AdComponent extends ur {
    public final lp module;
    public final x6 config;
    public final wr host;
    public hz0<w7> sessionProvider;
    public bt contextSource;
    public hz0<JSONObject> jsonProvider;
    public hz0<a81> signalProvider;
    public hz0<fr> fetcherProvider;
    public hz0<dr> dataProvider;
    public hz0<gr> storeProvider;
    public hz0<Set<hx<kv>>> listenersProvider;
    /**
     * This and every other gz0 field is built once in the constructor by a kb builder and passed
     * to exactly one provider factory.
     */
    public gz0 listenerKeys;
    public hz0<jv> cacheProvider;
    public vo cacheFactory;
    public ro rateLimiter;
    public hz0<br> clientProvider;
    public ju moduleRegistry;
    public gz0 moduleKeys;
    public hz0<mv> settingsProvider;
    public hu settingsHelper;
    public gz0 settingsKeys;
    public hz0<xu> connectionProvider;
    public iu connectionHelper;
    public hz0<Set<hx<iv>>> hvSetProvider;
    public gz0 hvKeys;
    public hz0<hv> hvProvider;
    public hz0<nx> hrProvider;
    public hr hrHelper;
    public gz0 jqKeys;
    public hz0<kx> jqProvider;
    public gz0 uvKeys;
    public hz0<uv> uvProvider;
    public hz0<ft> ftProvider;
    public to toHelper;
    public fs fsHelper;
    public gz0 zoKeys;
    public hz0<qv> zoProvider;
    public hz0<wt> wtProvider;
    public wu wuHelper;
    public gz0 zuKeys;
    public hz0<wv> wvProvider;
    public gz0 uxKeys;
    public hz0<rx> rxProvider;
    public xr xrHelper;
    public hz0<Set<hx<c81>>> gxSetProvider;
    public gz0 gxKeys;
    public hz0<gx> gxProvider;
    public hz0<cf> cfProvider;
    public hz0<zzc> zzcProvider;
    public gz0 bwKeys;
    public hz0<bw> bwProvider;
    public hz0<r20> r20Provider;

    /**
     * baseModule and the two separate c3.Module instances are never stored; they go to wu, ps.a
     * and yu.a. A field read before its assignment below would pass null, so any reordering must
     * keep each input set before its use.
     */
    public AdComponent(lp module, x6 config, wr host) {
        super();
        this.module = module;
        b6.Module baseModule = new b6.Module();
        this.config = config;
        this.host = host;
        c3.Module zzcModule = new c3.Module();
        c3.Module cfModule = new c3.Module();
        // These three come first because the signal, fetcher, data and store providers below each
        // take one or more of them.
        this.sessionProvider = az0.a(pr.a(module.J1.N));
        this.contextSource = bt.a(config);
        this.jsonProvider = az0.a(tr.a(this.contextSource));
        this.signalProvider = az0.a(mr.a(this.contextSource, module.J1.j, this.jsonProvider, as.a));
        this.fetcherProvider = az0.a(hr.a(module.i, this.signalProvider));
        this.dataProvider = az0.a(kr.a(this.signalProvider, this.sessionProvider));
        this.storeProvider = az0.a(lr.a(this.sessionProvider, this.fetcherProvider, module.J1.c, this.dataProvider, module.J1.g));
        this.listenersProvider = az0.a(or.a(this.storeProvider, this.jsonProvider));
        // In every kb builder here the first argument of gz0.a equals the number of c calls that
        // follow and the second the number of d calls; gz0.a(3, 3) below, for instance, is
        // followed by three c and three d calls, so keep the pair in step when editing entries.
        kb listenerKeysBuilder = gz0.a(0, 3);
        listenerKeysBuilder.d(module.c1);
        listenerKeysBuilder.d(module.d1);
        listenerKeysBuilder.d(this.listenersProvider);
        this.listenerKeys = listenerKeysBuilder.f();
        this.cacheProvider = az0.a(nv.b(this.listenerKeys));
        this.cacheFactory = vo.a(config);
        this.rateLimiter = new ro(host, 1);
        this.clientProvider = az0.a(ar.a(module.i, this.cacheFactory, this.contextSource, module.S0, this.rateLimiter, module.J1.E));
        // clientProvider is shared: moduleRegistry, settingsHelper, connectionHelper and fsHelper
        // are all built from it and each lands in a different gz0 collection.
        this.moduleRegistry = ju.b(this.clientProvider);
        kb moduleKeysBuilder = gz0.a(2, 2);
        moduleKeysBuilder.c(module.e1);
        moduleKeysBuilder.d(module.f1);
        moduleKeysBuilder.d(module.g1);
        moduleKeysBuilder.c(this.moduleRegistry);
        this.moduleKeys = moduleKeysBuilder.f();
        this.settingsProvider = az0.a(zt.d(this.moduleKeys));
        this.settingsHelper = hu.b(this.clientProvider);
        kb settingsKeysBuilder = gz0.a(3, 2);
        settingsKeysBuilder.c(module.h1);
        settingsKeysBuilder.c(module.i1);
        settingsKeysBuilder.d(module.j1);
        settingsKeysBuilder.d(module.k1);
        settingsKeysBuilder.c(this.settingsHelper);
        this.settingsKeys = settingsKeysBuilder.f();
        this.connectionProvider = az0.a(zu.b(this.settingsKeys));
        this.connectionHelper = iu.d(this.clientProvider);
        // storeProvider and jsonProvider also feed listenersProvider and gxSetProvider; each of
        // the three set providers goes into its own collection.
        this.hvSetProvider = az0.a(nr.a(this.storeProvider, this.jsonProvider));
        kb hvKeysBuilder = gz0.a(3, 3);
        hvKeysBuilder.c(module.l1);
        hvKeysBuilder.c(module.m1);
        hvKeysBuilder.d(module.n1);
        hvKeysBuilder.d(module.o1);
        hvKeysBuilder.c(this.connectionHelper);
        hvKeysBuilder.d(this.hvSetProvider);
        this.hvKeys = hvKeysBuilder.f();
        this.hvProvider = az0.a(hq.c(this.hvKeys));
        // hrProvider is assigned inside the call so hrHelper wraps the same provider the field
        // holds.
        this.hrHelper = hr.g(this.hrProvider = az0.a(hr.h(this.contextSource, module.S0)));
        kb jqKeysBuilder = gz0.a(1, 1);
        jqKeysBuilder.d(module.p1);
        jqKeysBuilder.c(this.hrHelper);
        this.jqKeys = jqKeysBuilder.f();
        this.jqProvider = az0.a(jq.b(this.jqKeys));
        kb uvKeysBuilder = gz0.a(0, 1);
        uvKeysBuilder.d(module.x1);
        this.uvKeys = uvKeysBuilder.f();
        this.uvProvider = az0.a(new pt(this.uvKeys, 1));
        // ftProvider is shared by toHelper and xrHelper, which end up in zoKeys and gxKeys; it
        // needs hvProvider and uvProvider, so both exist before it.
        this.ftProvider = az0.a(new et(this.contextSource, this.hvProvider, this.uvProvider, 0));
        this.toHelper = new to(host, this.ftProvider, 1);
        this.fsHelper = fs.b(this.clientProvider);
        kb zoKeysBuilder = gz0.a(5, 4);
        zoKeysBuilder.c(module.q1);
        zoKeysBuilder.c(module.r1);
        zoKeysBuilder.c(module.s1);
        zoKeysBuilder.d(module.t1);
        zoKeysBuilder.d(module.u1);
        zoKeysBuilder.d(module.v1);
        zoKeysBuilder.c(module.w1);
        zoKeysBuilder.d(this.toHelper);
        zoKeysBuilder.c(this.fsHelper);
        this.zoKeys = zoKeysBuilder.f();
        this.zoProvider = az0.a(zo.c(this.zoKeys));
        this.wtProvider = az0.a(zt.c(this.settingsProvider));
        this.wuHelper = new wu(baseModule, this.wtProvider);
        kb zuKeysBuilder = gz0.a(1, 1);
        zuKeysBuilder.d(module.C1);
        zuKeysBuilder.c(this.wuHelper);
        this.zuKeys = zuKeysBuilder.f();
        this.wvProvider = az0.a(zu.c(this.zuKeys));
        kb uxKeysBuilder = gz0.a(0, 1);
        uxKeysBuilder.d(module.D1);
        this.uxKeys = uxKeysBuilder.f();
        this.rxProvider = az0.a(new ux(this.uxKeys));
        this.xrHelper = new xr(host, this.ftProvider, 0);
        this.gxSetProvider = az0.a(rr.a(this.storeProvider, this.jsonProvider));
        kb gxKeysBuilder = gz0.a(0, 3);
        gxKeysBuilder.d(module.H1);
        gxKeysBuilder.d(this.xrHelper);
        gxKeysBuilder.d(this.gxSetProvider);
        this.gxKeys = gxKeysBuilder.f();
        this.gxProvider = az0.a(ix.a(module.W, this.gxKeys, this.contextSource));
        this.cfProvider = az0.a(yu.a(cfModule, module.W, module.J1.j, this.contextSource, module.J1.O));
        this.zzcProvider = az0.a(ps.a(zzcModule, module.W, this.cfProvider));
        kb bwKeysBuilder = gz0.a(0, 1);
        bwKeysBuilder.d(module.I1);
        this.bwKeys = bwKeysBuilder.f();
        this.bwProvider = az0.a(jq.a(this.bwKeys));
        // Built last because its thirteen inputs include providers from nearly every chain above.
        this.r20Provider = az0.a(z20.a(this.connectionProvider, this.settingsProvider, module.G1, this.wvProvider, module.B1, module.J1.c, this.gxProvider, this.storeProvider, this.zzcProvider, this.cacheProvider, this.cfProvider, module.J1.E, this.bwProvider));
    }

    /**
     * The six accessors up to P only delegate to a provider's get; O and B build new objects
     * instead.
     */
    @Override
    public final jv w() {
        return this.cacheProvider.get();
    }

    @Override
    public final kx A() {
        return jqProvider.get();
    }

    @Override
    public final mv x() {
        return settingsProvider.get();
    }

    @Override
    public final xu y() {
        return connectionProvider.get();
    }

    @Override
    public final hv z() {
        return hvProvider.get();
    }

    @Override
    public final r20 P() {
        return r20Provider.get();
    }

    @Override
    public final cs O() {
        // A new lt and cs are made on each call; bt.b(config) is evaluated twice, once for lt and
        // once for the uu passed to it.
        lt content = new lt(vo.b(this.config), bt.b(this.config), this.cacheProvider.get(), this.zoProvider.get(), this.module.f.j, new uu(bt.b(this.config), vt.b(this.config)));
        View view = this.host.a;
        // host.a and host.c are checked with po0.b, while host.b and host.d pass through
        // unchecked.
        po0.b(view, "Cannot return null from a non-@Nullable @Provides method");
        po0.b(this.host.c, "Cannot return null from a non-@Nullable @Provides method");
        return new cs(content, view, this.host.b, this.host.c, this.host.d);
    }

    @Override
    public final w90 B() {
        // Seven values go in: six from this component's providers and one from module.B1.
        return new w90(connectionProvider.get(),
                hvProvider.get(),
                settingsProvider.get(),
                zoProvider.get(),
                this.module.B1.get(),
                wvProvider.get(),
                rxProvider.get());
    }
}
