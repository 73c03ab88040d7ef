/*
 * Resolves paths inside this module's composeResources folder through the Compose resources
 * library, and provides empty nested objects that extension properties such as the string
 * accessors attach to.
 */
package evnetra.features.ncp.generated.resources

import java.io.IOException
import java.net.URISyntaxException
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

/**
 * Accessors for this module's compose resources.
 */
@OptIn(ExperimentalResourceApi::class)
object Res {
    /**
     * Suspending read; a path starting with a slash would produce a double slash after the prefix.
     */
    @OptIn(InternalResourceApi::class)
    suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/evnetra.features.ncp.generated.resources/" + path)

    /**
     * Same prefix as readBytes, returning a URI string.
     */
    @OptIn(InternalResourceApi::class)
    @Throws(IOException::class, URISyntaxException::class)
    fun getUri(path: String): String =
        getResourceUri("composeResources/evnetra.features.ncp.generated.resources/" + path)

    public object drawable
    public object string
    public object array
    public object plurals
    public object font
}
