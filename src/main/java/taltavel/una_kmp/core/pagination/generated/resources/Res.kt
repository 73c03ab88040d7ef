/*
 * Locates the pagination module's resource files by putting that module's composeResources folder
 * in front of a relative path. The nested objects are empty receivers for resource extension
 * properties, matching the base presentation module's layout.
 */
package taltavel.una_kmp.core.pagination.generated.resources

import java.io.IOException
import java.net.URISyntaxException
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

@OptIn(InternalResourceApi::class)
public object Res {
  /**
   * This suspends while the bytes are read, so it must be called from a coroutine.
   */
  public suspend fun readBytes(path: String): ByteArray =
    readResourceBytes("composeResources/taltavel.una_kmp.core.pagination.generated.resources/" + path)

  /**
   * The prefix names this module, so the same relative path resolves differently here than in the
   * base presentation Res.
   */
  @Throws(IOException::class, URISyntaxException::class)
  public fun getUri(path: String): String =
    getResourceUri("composeResources/taltavel.una_kmp.core.pagination.generated.resources/" + path)

  public object array

  public object plurals

  public object drawable

  public object font

  public object string
}
