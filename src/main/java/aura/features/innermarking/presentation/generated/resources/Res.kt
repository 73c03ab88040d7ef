/*
 * Res is the resource root for the inner marking module. Its nested objects are receivers for
 * generated extension properties such as Res.plurals entries, and its functions resolve relative
 * paths under this module's composeResources directory.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.innermarking.presentation.generated.resources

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
   * For example, the path "values/plurals.commonMain.cvr" reads the same file that the
   * positions_count plural's ResourceItem points to.
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/aura.features.innermarking.presentation.generated.resources/" + path)

  @Throws(IOException::class, URISyntaxException::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/aura.features.innermarking.presentation.generated.resources/" + path)
}
