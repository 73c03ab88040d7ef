/*
 * Resolves files inside this module's Compose resource directory: readBytes and getUri prepend the
 * same prefix, so "img/a.png" becomes
 * "composeResources/ru.x5.dalnetra.aura.common.privacy.generated.resources/img/a.png".
 */
package ru.x5.dalnetra.aura.common.privacy.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(ExperimentalResourceApi::class)
public object Res {
  public object drawable

  public object string

  public object array

  public object plurals

  public object font

  /**
   * The path is joined as given, so a leading slash yields a double slash after the prefix.
   */
  @ExperimentalResourceApi
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.privacy.generated.resources/$path")

  @ExperimentalResourceApi
  public fun getUri(path: String): String =
      getResourceUri("composeResources/ru.x5.dalnetra.aura.common.privacy.generated.resources/$path")
}
