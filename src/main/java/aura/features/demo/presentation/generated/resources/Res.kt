/*
 * Resolves relative paths against this module's composeResources folder for byte reads and URIs.
 * The empty string, drawable, plurals, array and font objects serve only as receivers for resource
 * properties. For example, getUri("drawable/logo.xml") passes
 * composeResources/aura.features.demo.presentation.generated.resources/drawable/logo.xml on.
 */
package aura.features.demo.presentation.generated.resources

import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
    public suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/aura.features.demo.presentation.generated.resources/$path")

    public fun getUri(path: String): String =
        getResourceUri("composeResources/aura.features.demo.presentation.generated.resources/$path")

    public object string
    public object drawable
    public object plurals
    public object array
    public object font
}
