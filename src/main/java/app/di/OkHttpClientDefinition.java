package app.di;

import java.util.concurrent.TimeUnit;

public final class OkHttpClientDefinition extends b9.k_2 implements a9.p_2 {

	public static final OkHttpClientDefinition instance = new OkHttpClientDefinition();

	public OkHttpClientDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$single, Object it) {
		final nd.h_2 $this$single$iv = (nd.h_2) $this$single;
		final kd.a_2 $this$required$iv = (kd.a_2) it;
		b9.j_2.f($this$single$iv, "$this$single");
		b9.j_2.f($this$required$iv, "it");
		// Reading the field makes sure NetworkModules is initialised
		final jd.a_2 this_$iv = app.di.NetworkModules.networkModule;
		final yb.v.a_2 $this$apply$iv$iv = new yb.v.a_2();
		// r, t and s each get 15 seconds through zb.c_2.b. Changing one leaves the other two at
		// 15.
		final TimeUnit unit$iv$iv3$iv = TimeUnit.SECONDS;
		b9.j_2.f(unit$iv$iv3$iv, "unit");
		$this$apply$iv$iv.r = zb.c_2.b(15L, unit$iv$iv3$iv);
		$this$apply$iv$iv.t = zb.c_2.b(15L, unit$iv$iv3$iv);
		$this$apply$iv$iv.s = zb.c_2.b(15L, unit$iv$iv3$iv);
		$this$apply$iv$iv.f = true;
		// A kc.b_2 with b set to 1 is added to c before the builder is handed to yb.v.
		kc.b_2 $this$addInterceptor$iv$iv = new kc.b_2();
		$this$addInterceptor$iv$iv.b = 1;
		final kc.b_2 $this$build$iv$iv = $this$addInterceptor$iv$iv;
		$this$apply$iv$iv.c.add($this$build$iv$iv);
		return new yb.v($this$apply$iv$iv);
	}
}
