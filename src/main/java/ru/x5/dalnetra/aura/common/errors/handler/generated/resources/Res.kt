/*
 * Fixes this module's resource root: readBytes and getUri both prepend the same composeResources
 * directory to a relative path before passing it to Compose. The nested objects are empty
 * namespaces, one per resource kind.
 */
@file:OptIn(InternalResourceApi::class)

package ru.x5.dalnetra.aura.common.errors.handler.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.errors.handler.generated.resources/" + path)

  @InternalResourceApi
  public fun getUri(path: String): String =
      getResourceUri("composeResources/ru.x5.dalnetra.aura.common.errors.handler.generated.resources/" + path)

  public object drawable

  public object string

  public object array

  public object plurals

  public object font
}
