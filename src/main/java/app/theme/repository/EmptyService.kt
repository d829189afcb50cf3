package app.theme.repository

import java.util.concurrent.ConcurrentHashMap

/**
 * The in-memory cache of photo bytes read from Google Drive, by photo id.
 */
class EmptyService {
    @JvmField
    val map: MutableMap<String, ByteArray> = ConcurrentHashMap()
}
