/*
 * Res gives this package's resources a fixed root. Its empty nested objects act only as named
 * receivers for extension properties. Both helpers prepend this package's composeResources folder
 * to a relative path and delegate to the Compose resources library.
 */
package evmebex.features.processes.writeoffv2.presentation.generated.resources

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
   * This function is suspending, so it must be called from a coroutine. For example,
   * readBytes("x.bin") reads composeResources/<this package>/x.bin.
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/evmebex.features.processes.writeoffv2.presentation.generated.resources/$path")

  @Throws(IOException::class, URISyntaxException::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/evmebex.features.processes.writeoffv2.presentation.generated.resources/$path")
}
