/*
 * Entry point for this package's resources: the nested objects are empty receivers for extension
 * properties such as Res.plurals.md_activate_message, and both functions put the package's
 * resource directory in front of a relative path.
 */
package brilerel.features.markdown.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

public object Res {
    public object drawable
    public object font
    public object string
    public object array
    public object plurals

    /**
     * This suspends, so it must be called from a coroutine.
     */
    @OptIn(InternalResourceApi::class)
    public suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/brilerel.features.markdown.presentation.generated.resources/$path")

    @OptIn(InternalResourceApi::class)
    public fun getUri(path: String): String =
        getResourceUri("composeResources/brilerel.features.markdown.presentation.generated.resources/$path")
}
