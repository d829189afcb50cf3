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
		final Scope scope = (Scope) $this$single;
		final ParametersHolder parameters = (ParametersHolder) it;
		Intrinsics.checkNotNullParameter(scope, "$this$single");
		Intrinsics.checkNotNullParameter(parameters, "it");
		// Reading the field makes sure NetworkModules is initialised
		final Module networkModule = app.di.NetworkModules.networkModule;
		final OkHttpClient.Builder builder = new OkHttpClient.Builder();
		// Connect, write and read timeouts each get 15 seconds. Changing one leaves the other two
		// at 15.
		builder.connectTimeout(15L, TimeUnit.SECONDS);
		builder.writeTimeout(15L, TimeUnit.SECONDS);
		builder.readTimeout(15L, TimeUnit.SECONDS);
		builder.retryOnConnectionFailure(true);
		// A logging interceptor at level NONE is added before the client is built.
		HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
		logging.setLevel(HttpLoggingInterceptor.Level.NONE);
		builder.addInterceptor(logging);
		return builder.build();
	}
}
