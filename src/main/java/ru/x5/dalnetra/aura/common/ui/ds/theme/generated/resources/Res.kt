/*
 * Res is the root the generated accessors hang off: each empty nested object is only a receiver
 * for extension properties such as Res.font.roboto_black.
 */
package ru.x5.dalnetra.aura.common.ui.ds.theme.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
object Res {
  public object drawable

  public object string

  public object plurals

  public object array

  public object font

  /**
   * The path is relative to the module prefix; readBytes suspends, so it must be called from a
   * coroutine.
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.ui.ds.theme.generated.resources/" + path)

  public fun getUri(path: String): String =
      getResourceUri("composeResources/ru.x5.dalnetra.aura.common.ui.ds.theme.generated.resources/" + path)
}
