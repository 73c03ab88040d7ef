/*
 * Res gives this package's resources a fixed root. The nested objects are empty receivers, and
 * Res.plurals is extended by the products-count accessor. readBytes and getUri put this package's
 * composeResources folder in front of a relative path.
 */
package evmebex.features.processes.promocalendar.presentation.generated.resources

import java.io.IOException
import java.net.URISyntaxException

import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
public object Res {
  public object array
  public object drawable
  public object font
  public object plurals
  public object string

  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/evmebex.features.processes.promocalendar.presentation.generated.resources/$path")

  @Throws(IOException::class, URISyntaxException::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/evmebex.features.processes.promocalendar.presentation.generated.resources/$path")
}
