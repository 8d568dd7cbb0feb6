/*
 * Returns a Retrofit.Builder preconfigured with the scope's OkHttpClient and Gson plus custom call
 * adapters and converter; it is not built here, so a base URL must still be set before build().
 */
package app.network

import app.network.response.ResponseParser
import app.net.call.adapter.FlowCallAdapterFactory
import app.net.call.adapter.GsonConverterFactory
import app.net.call.adapter.LiveDataCallAdapterFactory
import app.net.call.adapter.ResponseCallAdapterFactory
import com.google.gson.Gson
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

class RetrofitFactory : Function2<Scope, DefinitionParameters, Retrofit.Builder> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Retrofit.Builder {
        val httpClient = scope.get<OkHttpClient>()
        val gson = scope.get<Gson>()
        val builder = Retrofit.Builder()
        // Retrofit asks call adapter factories in the order added, so for a return type several
        // could handle, LiveData wins over the response adapter, which wins over Flow.
        builder.addCallAdapterFactory(LiveDataCallAdapterFactory())
        builder.addCallAdapterFactory(ResponseCallAdapterFactory())
        builder.addCallAdapterFactory(FlowCallAdapterFactory())
        // The Gson converter gets a new ResponseParser alongside the scope's Gson; it is the only
        // converter added here.
        builder.addConverterFactory(GsonConverterFactory(gson, ResponseParser()))
        builder.client(httpClient)
        return builder
    }

    companion object {
        val instance = RetrofitFactory()
    }
}
