/*
 * Joins a relative path to this module's composeResources folder and hands it to the Compose
 * resources library; the empty nested objects exist only as receivers for per-type extension
 * properties.
 */
package evnetra.features.ncp.consumables.presentation.generated.resources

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
     * Suspends while reading; path must be relative, as it follows the trailing slash.
     */
    @OptIn(InternalResourceApi::class)
    suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/evnetra.features.ncp.consumables.presentation.generated.resources/" + path)

    /**
     * Blocking counterpart that returns a URI string instead of bytes.
     */
    @OptIn(InternalResourceApi::class)
    @Throws(IOException::class, URISyntaxException::class)
    fun getUri(path: String): String =
        getResourceUri("composeResources/evnetra.features.ncp.consumables.presentation.generated.resources/" + path)

    public object drawable
    public object string
    public object array
    public object plurals
    public object font
}
