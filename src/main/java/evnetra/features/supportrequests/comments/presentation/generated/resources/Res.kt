package evnetra.features.supportrequests.comments.presentation.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

/**
 * Both functions resolve path inside this module's own resource directory, so
 * "values/strings.commonMain.cvr" names the file the string entries read.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public object Res {
    /**
     * Reads the raw content of resource file with the given path.
     */
    public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/evnetra.features.supportrequests.comments.presentation.generated.resources/$path")
    /**
     * Returns the URI of the resource file with the given path.
     */
    public fun getUri(path: String): String = getResourceUri("composeResources/evnetra.features.supportrequests.comments.presentation.generated.resources/$path")

    /**
     * Empty holders that only give extension properties like Res.string.x a receiver.
     */
    public object string

    public object drawable

    public object font

    public object array

    public object plurals
}
