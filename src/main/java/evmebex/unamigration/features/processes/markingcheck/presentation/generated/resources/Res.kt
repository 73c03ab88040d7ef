/*
 * Groups resource kinds as nested objects and resolves relative paths against one fixed
 * composeResources directory, reading a file's bytes in a suspend call or returning its URI.
 */
package evmebex.unamigration.features.processes.markingcheck.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
internal object Res {
  public object drawable

  public object string

  public object plurals

  public object array

  public object font

  /**
   * The path is joined directly after a prefix that ends in a slash, so it should be relative with
   * no leading slash, e.g. "files/a.txt".
   */
  suspend fun readBytes(path: String): ByteArray = readResourceBytes(
      "composeResources/evmebex.unamigration.features.processes.markingcheck.presentation.generated.resources/" + path)

  fun getUri(path: String): String = getResourceUri(
      "composeResources/evmebex.unamigration.features.processes.markingcheck.presentation.generated.resources/" + path)
}
