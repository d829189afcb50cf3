package app.data.remote

import app.data.api.RetrofitFactory
import com.obdarel.sosonote.data.source.model.QuanoDexListResultDTO

/**
 * The emoji groups from the content server; the use case keeps the last list in preferences.
 */
class CacheSource(val api: RetrofitFactory) {
    suspend fun getQuanoDexList(): QuanoDexListResultDTO = api.getQuanoDexList("quanodex.json")
}
