/*
 * Res is the root for this module's resources: readBytes and getUri prefix a relative path with
 * the module's composeResources directory and pass it to the resource library. The empty nested
 * objects act only as receivers for extension properties such as those on Res.string.
 */
package evnetra.features.ncp.consumables.components.storeselector.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
internal object Res {
  @OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
  suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/evnetra.features.ncp.consumables.components.storeselector.generated.resources/" + path)

  @OptIn(InternalResourceApi::class)
  fun getUri(path: String): String = getResourceUri("composeResources/evnetra.features.ncp.consumables.components.storeselector.generated.resources/" + path)

  internal object array

  internal object drawable

  internal object font

  internal object plurals

  internal object string
}
