/*
 * Res anchors the writeoff presentation resources. readBytes suspends while getResourceUri runs
 * synchronously. Both functions build the full location by joining this package's composeResources
 * directory with the caller's relative path, then pass it to the Compose resources library. The
 * five nested objects carry no members of their own and serve only as receivers for extension
 * properties.
 */
package evnetra.features.writeoff.presentation.generated.resources

import java.io.IOException
import java.net.URISyntaxException

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public object Res {
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/evnetra.features.writeoff.presentation.generated.resources/" + path)

  @OptIn(ExperimentalResourceApi::class)
  @Throws(IOException::class, URISyntaxException::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/evnetra.features.writeoff.presentation.generated.resources/" + path)

  object drawable

  object font

  object string

  object array

  object plurals
}
