/*
 * Entry point for this package's resources: the nested objects are empty receivers for extension
 * properties, and readBytes and getUri put this package's resource directory in front of any
 * relative path before handing it to the library.
 */
package brilerel.features.markdown.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

public object Res {
    public object drawable
    public object font
    public object string
    public object array
    public object plurals

    @OptIn(InternalResourceApi::class)
    public suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/brilerel.features.markdown.generated.resources/$path")

    @OptIn(InternalResourceApi::class)
    public fun getUri(path: String): String =
        getResourceUri("composeResources/brilerel.features.markdown.generated.resources/$path")
}
