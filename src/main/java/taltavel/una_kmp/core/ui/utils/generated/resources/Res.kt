/*
 * Res builds paths under this module's composeResources folder by prefixing the caller's relative
 * path: readBytes suspends while it loads the file's bytes, and getUri returns its URI. The empty
 * nested objects serve as receivers for per-kind extension properties.
 */
package taltavel.una_kmp.core.ui.utils.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
    @OptIn(InternalResourceApi::class)
    public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/taltavel.una_kmp.core.ui.utils.generated.resources/$path")

    @OptIn(InternalResourceApi::class)
    public fun getUri(path: String): String = getResourceUri("composeResources/taltavel.una_kmp.core.ui.utils.generated.resources/$path")

    public object array

    public object drawable

    public object font

    public object plurals

    public object string
}
