/*
 * Resolves files under this module's composeResources folder, prefixing each relative path before
 * passing it to the library's byte reader or URI lookup.
 */
package aura.features.notifications.bell.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

@OptIn(InternalResourceApi::class)
public object Res {
    /**
     * These empty nested objects act as receivers for resource extension properties, grouping them
     * by kind.
     */
    public object drawable
    public object string
    public object plurals
    public object array
    public object font
    public suspend fun readBytes(path: String): ByteArray =
            readResourceBytes("composeResources/aura.features.notifications.bell.presentation.generated.resources/$path")
    public fun getUri(path: String): String =
            getResourceUri("composeResources/aura.features.notifications.bell.presentation.generated.resources/$path")
}
