package app.di;

public final class GsonProvider extends b9.k_2 implements a9.p_2 {

	public static final GsonProvider instance = new GsonProvider();

	public GsonProvider() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$single, Object it) {
		final nd.h_2 $this$single$iv = (nd.h_2) $this$single;
		final kd.a_2 $this$required$iv = (kd.a_2) it;
		b9.j_2.f($this$single$iv, "$this$single");
		b9.j_2.f($this$required$iv, "it");
		// A fresh g6.k_2 is configured on every call: c takes LOWER_CASE_WITH_UNDERSCORES, j is
		// set, and a() yields the result.
		final g6.k_2 $this$apply$iv = new g6.k_2();
		$this$apply$iv.c = g6.c_2.LOWER_CASE_WITH_UNDERSCORES;
		$this$apply$iv.j = true;
		return $this$apply$iv.a();
	}
}
