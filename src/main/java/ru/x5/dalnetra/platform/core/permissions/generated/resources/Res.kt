/*
 * Res is the root object: its nested objects act as receivers for generated resource extension
 * properties. readBytes and getUri prepend this module's composeResources folder to a relative
 * path, so "a.png" becomes
 * "composeResources/ru.x5.dalnetra.platform.core.permissions.generated.resources/a.png".
 */
package ru.x5.dalnetra.platform.core.permissions.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  public object array

  public object drawable

  public object font

  public object plurals

  public object string

  @OptIn(InternalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/ru.x5.dalnetra.platform.core.permissions.generated.resources/" + path)

  @OptIn(InternalResourceApi::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/ru.x5.dalnetra.platform.core.permissions.generated.resources/" + path)
}
