/*
 * Points the resource calls at this module's folder. readBytes and getUri each put the
 * composeResources prefix in front of a relative path, and the prefix must match the one used in
 * the string declarations. The empty nested objects are receivers for per-kind resource
 * properties.
 */
package ru.x5.dalnetra.aura.common.ui.una.unamigration.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  @OptIn(InternalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.ui.una.unamigration.generated.resources/$path")

  public fun getUri(path: String): String =
      getResourceUri("composeResources/ru.x5.dalnetra.aura.common.ui.una.unamigration.generated.resources/$path")

  /**
   * It has no members and carries only extension properties.
   */
  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}
