package ru.x5.dalnetra.aura.common.features.photocapture.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

/**
 * Paths are appended to a prefix that already ends in "/" and holds this package name, so callers
 * pass a relative path with no leading slash.
 */
internal object Res {
    /** Reads the raw bytes of a file under this module's compose resources directory. */
    @OptIn(InternalResourceApi::class)
    public suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.features.photocapture.presentation.generated.resources/" + path)

    /** Returns the platform URI of a file under this module's compose resources directory. */
    @OptIn(InternalResourceApi::class)
    public fun getUri(path: String): String =
        getResourceUri("composeResources/ru.x5.dalnetra.aura.common.features.photocapture.presentation.generated.resources/" + path)

    /**
     * These are empty holders. Resource properties attach to them as extensions, as in Res.string.
     */
    public object array

    public object drawable

    public object font

    public object plurals

    public object string
}
