@file:OptIn(InternalResourceApi::class)

package brilerel.common.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

/**
 * Properties such as Res.string.common_txt_apply are extensions on the nested objects below, which
 * have no members of their own.
 */
public object Res {
  /**
   * Reads the bytes of a file under this module's compose resources directory.
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/brilerel.common.presentation.generated.resources/" + path)

  /**
   * Returns the URI of a file under this module's compose resources directory.
   */
  public fun getUri(path: String): String =
      getResourceUri("composeResources/brilerel.common.presentation.generated.resources/" + path)

  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}
