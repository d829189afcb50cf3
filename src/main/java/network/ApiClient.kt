package network

import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.awaitResponse
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the content server's services. The server's base url is the system property
 * `sosonote.content.url`, read when the first service is made.
 */
class ApiClient(private val okHttpClient: OkHttpClient, private val gson: Gson) {

    private val retrofit: Retrofit by lazy {
        val baseUrl = System.getProperty("sosonote.content.url")
            ?: throw IllegalStateException("sosonote.content.url is not set")
        Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .client(okHttpClient)
            .addCallAdapterFactory(FlowCallAdapterFactory)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    /** Gives a `Flow<T>` method a flow that makes the call when collected and emits its body. */
    private object FlowCallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != Flow::class.java) return null
            val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
            return object : CallAdapter<Any, Flow<Any>> {
                override fun responseType(): Type = bodyType
                override fun adapt(call: Call<Any>): Flow<Any> = flow {
                    val response = call.clone().awaitResponse()
                    emit(response.body() ?: throw HttpException(response))
                }
            }
        }
    }
}
