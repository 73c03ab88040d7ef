/*
 * Resolves resource paths under one fixed composeResources folder named after this package, and
 * groups the resource kinds under empty nested holder objects.
 */
package evmebex.features.mainblock.presentation.generated.resources

import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

public object Res {
  /**
   * The path is appended unchanged after the folder slash, so pass it relative: for example,
   * "files/a.bin" reads from that folder's files/a.bin, suspending while the bytes load.
   */
  @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/evmebex.features.mainblock.presentation.generated.resources/${path}")

  @OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/evmebex.features.mainblock.presentation.generated.resources/${path}")

  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}
