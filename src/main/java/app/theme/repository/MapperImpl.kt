/*
 * Takes a remote source when built but keeps no reference to it.
 */
package app.theme.repository

import app.data.remote.RemoteSource

class MapperImpl(remoteSource: RemoteSource)
