/*
 * Resolves relative resource paths under the composeResources folder named after this package. It
 * can either read the file's bytes or give its URI, and the five nested objects are empty.
 */
package brilerel.features.processes.requestmark.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi

internal object Res {
    @OptIn(InternalResourceApi::class)
    public suspend fun readBytes(path: String): ByteArray {
        return org.jetbrains.compose.resources.readResourceBytes("composeResources/brilerel.features.processes.requestmark.generated.resources/$path")}

    @OptIn(InternalResourceApi::class)
    public fun getUri(path: String): String {
        return org.jetbrains.compose.resources.getResourceUri(
            "composeResources/brilerel.features.processes.requestmark.generated.resources/$path")}

    internal object array
    internal object drawable
    internal object font
    internal object plurals
    internal object string
}
