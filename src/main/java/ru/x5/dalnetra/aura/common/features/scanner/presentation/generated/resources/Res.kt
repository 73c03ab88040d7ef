/*
 * Res resolves module resources: readBytes and getUri prefix a relative path with this module's
 * composeResources directory, then delegate to the library; the nested objects are empty
 * namespaces.
 */
package ru.x5.dalnetra.aura.common.features.scanner.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  @OptIn(InternalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.features.scanner.presentation.generated.resources/$path")

  public object drawable

  public object string

  public object plurals

  public object array

  public object font

  @OptIn(InternalResourceApi::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/ru.x5.dalnetra.aura.common.features.scanner.presentation.generated.resources/$path")
}
