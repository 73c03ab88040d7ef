/*
 * Locates this module's resource files by joining a fixed composeResources folder with a
 * caller-supplied relative path, either to read the file's bytes or to get its URI.
 */
package aura.features.main.topbar.block.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  /**
   * The path is appended as given, with no separator or check added.
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/aura.features.main.topbar.block.presentation.generated.resources/" + path)

  public fun getUri(path: String): String =
      getResourceUri("composeResources/aura.features.main.topbar.block.presentation.generated.resources/" + path)

  public object drawable

  public object string

  public object array

  public object plurals

  public object font
}
