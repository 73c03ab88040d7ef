/*
 * Gives this module's Compose resources a single entry point: nested namespace objects per
 * resource kind, and path helpers that put a fixed module resource folder in front of the caller's
 * path before calling the Compose resources library.
 */
package ru.x5.dalnetra.platform.core.ui.capture.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
    public object drawable {
    }

    public object string {
    }

    public object array {
    }

    public object plurals {
    }

    public object font {
    }

    /**
     * Paths are relative to this module's resource folder, e.g. "files/a.bin" reads
     * "composeResources/ru.x5.dalnetra.platform.core.ui.capture.generated.resources/files/a.bin".
     */
    public suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/ru.x5.dalnetra.platform.core.ui.capture.generated.resources/" + path)

    /**
     * Uses the same prefix as readBytes, so "files/a.bin" names the same file in both. It returns
     * a URI string without reading the file, which is why it needs no suspension.
     */
    public fun getUri(path: String): String =
        getResourceUri("composeResources/ru.x5.dalnetra.platform.core.ui.capture.generated.resources/" + path)
}
