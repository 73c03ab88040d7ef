/*
 * Points the resource calls at this module's folder. Res puts the module's composeResources prefix
 * in front of a caller's relative path, then either reads the bytes in a suspend call or returns
 * the URI. The empty nested objects act only as receivers for resource properties, one object per
 * kind.
 */
package ru.x5.dalnetra.aura.common.ui.lottie.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  @OptIn(InternalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.ui.lottie.generated.resources/$path")

  public fun getUri(path: String): String =
      getResourceUri("composeResources/ru.x5.dalnetra.aura.common.ui.lottie.generated.resources/$path")

  /**
   * It holds no members, and extension properties hang off it.
   */
  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}
