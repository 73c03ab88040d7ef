/*
 * Maps a relative path into the composeResources folder named after this presentation package. It
 * can read the bytes at that path or return the path's URI.
 */
package brilerel.features.processes.printdiscountauto.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi

internal object Res {
    @OptIn(InternalResourceApi::class)
    public suspend fun readBytes(path: String): ByteArray {
        return org.jetbrains.compose.resources.readResourceBytes("composeResources/brilerel.features.processes.printdiscountauto.presentation.generated.resources/$path")}

    @OptIn(InternalResourceApi::class)
    public fun getUri(path: String): String {
        // Uses the same prefix as readBytes, so one relative path resolves to one file in both. A
        // change to one prefix needs the same change in the other.
        return org.jetbrains.compose.resources.getResourceUri(
            "composeResources/brilerel.features.processes.printdiscountauto.presentation.generated.resources/$path")}

    internal object array
    internal object drawable
    internal object font
    internal object plurals
    internal object string
}
