/*
 * Gives this package's resources one entry point: the empty nested objects serve only as receivers
 * for resource extension properties, and both functions resolve a relative path against the
 * package's fixed resource directory.
 */
package brilerel.features.maincash.presentation.generated.resources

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
     * This suspends, so callers need a coroutine; "drawable/ic_cyclone.xml" names the file behind
     * ic_cyclone.
     */
    @OptIn(InternalResourceApi::class)
    public suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/brilerel.features.maincash.presentation.generated.resources/$path")

    @OptIn(InternalResourceApi::class)
    public fun getUri(path: String): String =
        getResourceUri("composeResources/brilerel.features.maincash.presentation.generated.resources/$path")
}
