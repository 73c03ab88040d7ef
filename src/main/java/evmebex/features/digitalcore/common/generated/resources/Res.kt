/*
 * Res is the root object that the resource accessors extend; its nested objects are empty and
 * serve only as receivers, such as Res.string.
 */
package evmebex.features.digitalcore.common.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

internal object Res {

    internal object array

    internal object drawable

    internal object font

    internal object plurals

    internal object string

    @OptIn(ExperimentalResourceApi::class)
    suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/evmebex.features.digitalcore.common.generated.resources/" + path)

    fun getUri(path: String): String =
        getResourceUri("composeResources/evmebex.features.digitalcore.common.generated.resources/" + path)
}
