/*
 * Anchors resource access for this module. readBytes and getUri put the module's resource
 * directory in front of a relative path, then pass it to the Compose resources library. The empty
 * nested objects act as receivers that the per-kind files extend with resource properties.
 */
package evmebex.features.tasks.common.presentation.generated.resources

import java.io.IOException
import java.net.URISyntaxException
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

internal object Res {
  @OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
  suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/evmebex.features.tasks.common.presentation.generated.resources/" + path)

  @OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
  @Throws(IOException::class, URISyntaxException::class)
   fun getUri(path: String): String =
      getResourceUri("composeResources/evmebex.features.tasks.common.presentation.generated.resources/" + path)

  internal object array

  internal object drawable

  internal object font

  internal object plurals

  internal object string
}
