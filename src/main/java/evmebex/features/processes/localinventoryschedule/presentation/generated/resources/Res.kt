/*
 * Res resolves paths under this module's composeResources directory, and its empty nested objects
 * serve as receivers for extension properties.
 */
package evmebex.features.processes.localinventoryschedule.presentation.generated.resources

import java.io.IOException
import java.net.URISyntaxException

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

internal object Res {
  @OptIn(InternalResourceApi::class)
  internal suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/evmebex.features.processes.localinventoryschedule.presentation.generated.resources/" + path)

  @OptIn(InternalResourceApi::class)
  @Throws(IOException::class, URISyntaxException::class)
  internal fun getUri(path: String): String = getResourceUri("composeResources/evmebex.features.processes.localinventoryschedule.presentation.generated.resources/" + path)

  internal object drawable

  internal object string

  internal object plurals

  internal object array

  internal object font
}
