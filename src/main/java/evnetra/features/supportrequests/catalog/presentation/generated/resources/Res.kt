/*
 * Anchors this module's resources: Res and its five nested objects are the receivers that the
 * key-specific extension properties attach to, and its two functions resolve a relative path under
 * this module's resource folder.
 */
package evnetra.features.supportrequests.catalog.presentation.generated.resources

import java.io.IOException
import java.net.URISyntaxException

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
object Res {
  public object array
  public object drawable
  public object font
  public object plurals
  public object string
  /**
   * For example, a path of values/strings.commonMain.cvr resolves to that file under the
   * composeResources folder named below; the read suspends.
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/evnetra.features.supportrequests.catalog.presentation.generated.resources/$path")

  @Throws(IOException::class, URISyntaxException::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/evnetra.features.supportrequests.catalog.presentation.generated.resources/$path")
}
