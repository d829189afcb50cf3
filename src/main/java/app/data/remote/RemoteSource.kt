/*
 * A class with no body whose constructor takes the content server service.
 */
package app.data.remote

import app.data.api.RetrofitFactory

class RemoteSource(api: RetrofitFactory)
