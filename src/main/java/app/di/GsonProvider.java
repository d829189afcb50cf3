/*
 * Koin definition body that builds a Gson for snake_case JSON and lenient parsing; the scope and
 * parameters are only null-checked, never read.
 */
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
		final Scope scope = (Scope) $this$single;
		final ParametersHolder parameters = (ParametersHolder) it;
		Intrinsics.checkNotNullParameter(scope, "$this$single");
		Intrinsics.checkNotNullParameter(parameters, "it");
		// A fresh GsonBuilder is configured on every call: snake_case field names, lenient parsing,
		// and create() yields the result.
		final GsonBuilder builder = new GsonBuilder();
		// With this policy a Java field named noteTitle is read from and written to the JSON key
		// note_title.
		builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
		// Lenient mode lets Gson accept input such as unquoted names or single-quoted strings
		// instead of failing on them.
		builder.setLenient();
		return builder.create();
	}
}
