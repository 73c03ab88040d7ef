/*
 * Turns a relative resource path into this package's resource location: both functions put the
 * package's composeResources folder in front of the path and then load bytes or build a URI.
 */
package brilerel.features.movementsparticipants.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

internal object Res {
  @OptIn(InternalResourceApi::class)
  internal suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/brilerel.features.movementsparticipants.generated.resources/" + path)

  @OptIn(InternalResourceApi::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/brilerel.features.movementsparticipants.generated.resources/" + path)

  /**
   * These empty objects are receivers that group extension properties by resource kind, such as
   * Res.string.txt_ok.
   */
  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}
