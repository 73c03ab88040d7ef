/*
 * Res holds the root path that readBytes and getUri use. It also holds the nested objects that
 * resource extension properties attach to, such as those on Res.array and Res.plurals.
 */
package evmebex.features.processes.actsdisagreement.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  /**
   * Both lookups join this package root with path. "a/b" resolves to
   * "composeResources/evmebex.features.processes.actsdisagreement.presentation.generated.resources/a/b".
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/evmebex.features.processes.actsdisagreement.presentation.generated.resources/" + path)

  /**
   * Uses the same root prefix as readBytes, so "a/b" gives the URI for the path shown above
   * instead of its bytes.
   */
  public fun getUri(path: String): String =
      getResourceUri("composeResources/evmebex.features.processes.actsdisagreement.presentation.generated.resources/" + path)

  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}
