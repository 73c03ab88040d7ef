/*
 * Res is this module's resource root: the nested objects are empty anchors for extension
 * properties. The two functions turn a relative path into a full composeResources path, then
 * either read its bytes or resolve its URI.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.fivepost.status.presentation.generated.resources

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
   * This is suspend because readResourceBytes is itself a suspending call, so it can only be
   * called from a coroutine.
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/aura.features.fivepost.status.presentation.generated.resources/" + path)

  @Throws(IOException::class, URISyntaxException::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/aura.features.fivepost.status.presentation.generated.resources/" + path)
}
