package app.di;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.module.Module;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import java.util.concurrent.TimeUnit;

public final class OkHttpClientDefinition extends Lambda implements Function2 {

	public static final OkHttpClientDefinition instance = new OkHttpClientDefinition();

	public OkHttpClientDefinition() {
		super(2);
	}

	@Override
	public final Object invoke(Object $this$single, Object it) {
		final Scope $this$single$iv = (Scope) $this$single;
		final ParametersHolder $this$required$iv = (ParametersHolder) it;
		Intrinsics.checkNotNullParameter($this$single$iv, "$this$single");
		Intrinsics.checkNotNullParameter($this$required$iv, "it");
		// Reading the field makes sure NetworkModules is initialised
		final Module this_$iv = app.di.NetworkModules.networkModule;
		final OkHttpClient.Builder $this$apply$iv$iv = new OkHttpClient.Builder();
		// Connect, write and read timeouts each get 15 seconds. Changing one leaves the other two
		// at 15.
		final TimeUnit unit$iv$iv3$iv = TimeUnit.SECONDS;
		Intrinsics.checkNotNullParameter(unit$iv$iv3$iv, "unit");
		$this$apply$iv$iv.connectTimeout(15L, unit$iv$iv3$iv);
		$this$apply$iv$iv.writeTimeout(15L, unit$iv$iv3$iv);
		$this$apply$iv$iv.readTimeout(15L, unit$iv$iv3$iv);
		$this$apply$iv$iv.retryOnConnectionFailure(true);
		// A logging interceptor at level NONE is added before the client is built.
		HttpLoggingInterceptor $this$addInterceptor$iv$iv = new HttpLoggingInterceptor();
		$this$addInterceptor$iv$iv.setLevel(HttpLoggingInterceptor.Level.NONE);
		final HttpLoggingInterceptor $this$build$iv$iv = $this$addInterceptor$iv$iv;
		$this$apply$iv$iv.addInterceptor($this$build$iv$iv);
		return $this$apply$iv$iv.build();
	}
}
