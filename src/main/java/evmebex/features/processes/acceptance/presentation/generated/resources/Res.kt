/*
 * Res holds this module's resource root and the nested objects that act as receivers for resource
 * extension properties.
 */
package evmebex.features.processes.acceptance.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  /**
   * The path is appended unchanged. "x.bin" is read from the package root,
   * "composeResources/evmebex.features.processes.acceptance.presentation.generated.resources/x.bin".
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/evmebex.features.processes.acceptance.presentation.generated.resources/" + path)

  /**
   * Builds the same prefixed path as readBytes, so "x.bin" points to the same package-root
   * location, but returns a URI string instead of reading the bytes.
   */
  public fun getUri(path: String): String =
      getResourceUri("composeResources/evmebex.features.processes.acceptance.presentation.generated.resources/" + path)

  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}
