/*
 * Res is the root object whose nested objects serve as receivers for the resource accessor
 * extensions, and it resolves raw file paths within this module's resource directory.
 */
package evmebex.features.products.movements.presentation.generated.resources

import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
public object Res {
    public object drawable

    public object font

    public object string

    public object plurals

    public object array

    /**
     * The path is appended directly after the prefix's trailing slash, for example
     * "values/strings.commonMain.cvr".
     */
    public suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/evmebex.features.products.movements.presentation.generated.resources/" + path)

    public fun getUri(path: String): String =
        getResourceUri("composeResources/evmebex.features.products.movements.presentation.generated.resources/" + path)
}
