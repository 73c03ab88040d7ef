/*
 * Turns a relative resource path into a full one by adding a fixed composeResources folder named
 * after this package, then passes it to the library to read bytes or build a URI.
 */
package evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

internal object Res {
  /**
   * For example, "icons/a.png" becomes "composeResources/" plus this package name plus
   * "/icons/a.png". getUri must keep the same prefix so both calls point at one file.
   */
  @OptIn(InternalResourceApi::class)
  suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources/$path")

  @OptIn(InternalResourceApi::class)
  fun getUri(path: String): String =
      getResourceUri("composeResources/evmebex.unamigration.features.processes.markingcheckproduct.presentation.generated.resources/$path")

  internal object drawable

  internal object string
  internal object plurals

  internal object array

  internal object font
}
