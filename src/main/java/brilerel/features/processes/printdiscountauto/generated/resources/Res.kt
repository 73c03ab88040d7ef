/*
 * Turns a relative resource path into a location inside one fixed composeResources folder named
 * after this package. From there it either reads the file's bytes or returns its URI; the nested
 * objects have no members.
 */
package brilerel.features.processes.printdiscountauto.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi

internal object Res {
    @OptIn(InternalResourceApi::class)
    public suspend fun readBytes(path: String): ByteArray {
        return org.jetbrains.compose.resources.readResourceBytes("composeResources/brilerel.features.processes.printdiscountauto.generated.resources/$path")}

    @OptIn(InternalResourceApi::class)
    public fun getUri(path: String): String {
        return org.jetbrains.compose.resources.getResourceUri(
            "composeResources/brilerel.features.processes.printdiscountauto.generated.resources/$path")}

    internal object array
    internal object drawable
    internal object font
    internal object plurals
    internal object string
}
