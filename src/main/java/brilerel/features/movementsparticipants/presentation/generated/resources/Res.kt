/*
 * Turns a relative path into a presentation-package resource location. Both functions put this
 * package's composeResources folder in front of the path, and it is the same prefix that MD holds
 * in the string declarations.
 */
package brilerel.features.movementsparticipants.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

internal object Res {
  @OptIn(InternalResourceApi::class)
  internal suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/brilerel.features.movementsparticipants.presentation.generated.resources/" + path)

  /**
   * getUri is not suspend because it only builds a URI string, while readBytes loads the resource
   * content.
   */
  @OptIn(InternalResourceApi::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/brilerel.features.movementsparticipants.presentation.generated.resources/" + path)

  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}
