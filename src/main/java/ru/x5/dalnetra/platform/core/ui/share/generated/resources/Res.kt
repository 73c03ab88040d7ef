/*
 * Root accessor for this module's bundled Compose resources. The nested objects name the resource
 * kinds. The two functions put the module's composeResources folder in front of a relative path,
 * then read the bytes or build a URI.
 */
package ru.x5.dalnetra.platform.core.ui.share.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
object Res {
    @OptIn(InternalResourceApi::class)
    object array

    @OptIn(InternalResourceApi::class)
    object drawable

    @OptIn(InternalResourceApi::class)
    object font

    @OptIn(InternalResourceApi::class)
    object plurals

    @OptIn(InternalResourceApi::class)
    object string

    /**
     * The path is relative: for example, "a.txt" is read from composeResources/<this
     * package>/a.txt.
     */
    @InternalResourceApi
    suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/ru.x5.dalnetra.platform.core.ui.share.generated.resources/$path")

    @InternalResourceApi
    fun getUri(path: String): String = getResourceUri("composeResources/ru.x5.dalnetra.platform.core.ui.share.generated.resources/$path")
}
