package app.di;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

public final class GsonProvider extends Lambda implements Function2 {

	public static final GsonProvider instance = new GsonProvider();

	public GsonProvider() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$single, Object it) {
		final Scope $this$single$iv = (Scope) $this$single;
		final ParametersHolder $this$required$iv = (ParametersHolder) it;
		Intrinsics.checkNotNullParameter($this$single$iv, "$this$single");
		Intrinsics.checkNotNullParameter($this$required$iv, "it");
		// A fresh GsonBuilder is configured on every call: snake_case field names, lenient parsing,
		// and create() yields the result.
		final GsonBuilder $this$apply$iv = new GsonBuilder();
		$this$apply$iv.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
		$this$apply$iv.setLenient();
		return $this$apply$iv.create();
	}
}
