/*
 * Roots resource access. readBytes and getUri prepend the same fixed base directory to the
 * caller's relative path before delegating. The nested empty objects serve as receivers for the
 * per-kind extension properties.
 */
package ru.x5.aura.sandbox.sample.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/ru.x5.aura.sandbox.sample.presentation.generated.resources/" + path)

  public fun getUri(path: String): String =
      getResourceUri("composeResources/ru.x5.aura.sandbox.sample.presentation.generated.resources/" + path)

  public object drawable

  public object string

  public object array

  public object plurals

  public object font
}
