/*
 * Res is the root for this module's resources. The nested empty objects exist only as receivers
 * for extension properties, so a resource reads as Res.string.name or Res.plurals.name. The two
 * functions prefix a relative path with the module's composeResources directory.
 */
package evnetra.features.shopequipment.list.presentation.generated.resources

import java.io.IOException
import java.net.URISyntaxException

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

public object Res {
  public object drawable

  public object string

  public object array

  public object plurals

  public object font

  /**
   * Suspends while the library reads the bytes, so call it from a coroutine. The path is relative,
   * as in values/strings.commonMain.cvr.
   */
  @OptIn(InternalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/evnetra.features.shopequipment.list.presentation.generated.resources/$path")

  /**
   * Declares IOException and URISyntaxException so that callers on the Java side can catch them.
   */
  @OptIn(InternalResourceApi::class)
  @Throws(IOException::class, URISyntaxException::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/evnetra.features.shopequipment.list.presentation.generated.resources/$path")
}
