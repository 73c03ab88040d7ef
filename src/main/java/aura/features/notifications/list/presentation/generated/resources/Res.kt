/*
 * Maps relative paths into the list module's composeResources folder for the library's byte
 * reading and URI lookup, with nested objects grouping resources by kind.
 */
package aura.features.notifications.list.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

@OptIn(InternalResourceApi::class)
public object Res {
    public object drawable
    public object string
    public object plurals
    public object array
    public object font
    public suspend fun readBytes(path: String): ByteArray =
            readResourceBytes("composeResources/aura.features.notifications.list.presentation.generated.resources/$path")
    /**
     * Unlike readBytes, this does not suspend, so it can be called outside a coroutine.
     */
    public fun getUri(path: String): String =
            getResourceUri("composeResources/aura.features.notifications.list.presentation.generated.resources/$path")
}
