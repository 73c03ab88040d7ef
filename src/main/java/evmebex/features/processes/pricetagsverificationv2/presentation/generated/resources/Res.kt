/*
 * Res gives this package's resources a fixed root. Its empty nested objects only supply names such
 * as Res.string for extension properties to attach to. The two helpers prefix a relative path with
 * this package's composeResources folder and pass it to the Compose resources library.
 */
package evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources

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

  /**
   * The path is appended after the trailing slash. For example, readBytes("files/a.bin") reads
   * composeResources/<this package>/files/a.bin, and a path with a leading slash would produce a
   * double slash.
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources/$path")

  @Throws(IOException::class, URISyntaxException::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources/$path")
}
