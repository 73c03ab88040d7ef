/*
 * Res is the root for this package's resources. readBytes and getUri add this package's
 * composeResources directory in front of a relative path and pass the result to the Compose
 * resources library. The nested drawable, font, string, array and plurals objects are receivers
 * for per-resource extension properties.
 */
package evmebex.features.common.generated.resources

import java.io.IOException
import java.net.URISyntaxException

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public object Res {
  /**
   * The path is added as given, so "values/strings.commonMain.cvr" reads that file inside this
   * package's directory.
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/evmebex.features.common.generated.resources/" + path)

  @OptIn(ExperimentalResourceApi::class)
  @Throws(IOException::class, URISyntaxException::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/evmebex.features.common.generated.resources/" + path)

  object drawable

  object font

  object string

  object array

  object plurals
}
