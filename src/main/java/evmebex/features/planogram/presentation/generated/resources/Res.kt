package evmebex.features.planogram.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

/**
 * readBytes and getUri both put this module's resource root in front of path. For example,
 * "files/a.bin" becomes
 * "composeResources/evmebex.features.planogram.presentation.generated.resources/files/a.bin".
 */
@OptIn(InternalResourceApi::class)
public object Res {
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/evmebex.features.planogram.presentation.generated.resources/" + path)

  public fun getUri(path: String): String =
      getResourceUri("composeResources/evmebex.features.planogram.presentation.generated.resources/" + path)

  /**
   * These objects are empty holders. Per-resource extension properties hang off them, as in
   * Res.array.x.
   */
  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}
