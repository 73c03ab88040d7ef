/*
 * Turns relative paths into this package's resources. The suspend function readBytes returns the
 * file's bytes, and getUri returns its URI. Both first add composeResources/ and the package name
 * in front of the path.
 */
package evmebex.features.tasks.details.ict.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

@OptIn(InternalResourceApi::class)
internal object Res {
    /**
     * The path is concatenated without change. For example, "c.txt" resolves to
     * composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/c.txt.
     */
    @OptIn(InternalResourceApi::class)
    suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/$path")

    @OptIn(InternalResourceApi::class)
    fun getUri(path: String): String =
        getResourceUri("composeResources/evmebex.features.tasks.details.ict.presentation.generated.resources/$path")

    /**
     * None of the five nested objects declares any member here.
     */
    object array

    object drawable

    object font

    object plurals

    object string
}
