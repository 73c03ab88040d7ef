/*
 * Res resolves resource paths for this module by prefixing them with its fixed resource directory.
 * It then passes them to the Compose resources library's byte reader or URI lookup.
 */
package aura.features.main.orange.linkqrcodeblock.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
internal object Res  {
  /**
   * The path is appended with no separator added, so "a.png" becomes the fixed prefix followed by
   * "a.png".
   */
  @OptIn(InternalResourceApi::class)
  internal suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/aura.features.main.orange.linkqrcodeblock.presentation.generated.resources/" + path)

  @OptIn(InternalResourceApi::class)
  internal fun getUri(path: String): String =
      getResourceUri("composeResources/aura.features.main.orange.linkqrcodeblock.presentation.generated.resources/" + path)

  public object drawable

  public object string

  public object plurals

  public object array

  public object font
}
