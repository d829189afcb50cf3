/*
 * Bundles three sources as public fields; the groups use case reads its list through cacheSource.
 */
package app.theme.repository

import app.data.local.DataSource
import app.data.local.SharedPreferencesHolder
import app.data.remote.CacheSource

class QuanoDexRepository(
    @JvmField val cacheSource: CacheSource,
    @JvmField val dataSource: DataSource,
    @JvmField val localDataSource: SharedPreferencesHolder
)
