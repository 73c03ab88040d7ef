/*
 * Gives the error-handler package a resource root under composeResources. It resolves paths inside
 * that root to a URI with getUri or to raw bytes with readBytes. The nested objects hold the
 * resource accessors for each kind.
 */
package evmebex.features.errorhandler.generated.resources

import java.io.IOException
import java.net.URISyntaxException

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
internal object Res {
  /**
   * The declared exceptions let Java callers catch I/O failures and malformed URIs.
   */
  @Throws(IOException::class, URISyntaxException::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/evmebex.features.errorhandler.generated.resources/$path")

  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/evmebex.features.errorhandler.generated.resources/$path")

  public object drawable

  public object string

  internal object array

  internal object plurals

  internal object font
}
