/*
 * Root object for this module's generated resources. Its nested objects serve as receivers for
 * extension properties, and its two functions resolve a relative path under the module's fixed
 * composeResources directory.
 */
package evmebex.unamigration.features.processes.expirationcalculator.presentation.generated.resources

import java.io.IOException
import java.net.URISyntaxException
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  public object drawable

  public object string

  public object plurals

  public object array

  public object font

  /**
   * The path is appended directly after the prefix, which already ends in a slash. The read
   * suspends until the bytes are loaded.
   */
  @OptIn(InternalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/evmebex.unamigration.features.processes.expirationcalculator.presentation.generated.resources/" + path)

  @OptIn(InternalResourceApi::class)
  @Throws(IOException::class, URISyntaxException::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/evmebex.unamigration.features.processes.expirationcalculator.presentation.generated.resources/" + path)
}
