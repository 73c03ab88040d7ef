/*
 * Acts as the resource root for this module: readBytes suspends while loading the bytes, and
 * getUri returns a location, both under this module's composeResources directory.
 */
package aura.features.fivepost.inventory.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
object Res {
    suspend fun readBytes(path: String): ByteArray =
        readResourceBytes("composeResources/aura.features.fivepost.inventory.presentation.generated.resources/" + path)
    fun getUri(path: String): String =
        getResourceUri("composeResources/aura.features.fivepost.inventory.presentation.generated.resources/" + path)
    /**
     * These empty nested objects give a namespace to each resource kind for extension properties
     * to attach to.
     */
    object array
    object drawable
    object font
    object plurals
    object string
}
