/*
 * Resolves resource paths for this module by putting its composeResources folder in front of a
 * relative path and passing the result to Compose's byte reader or URI lookup. The nested objects
 * drawable, font, string, array and plurals are empty.
 */
package ru.x5.dalnetra.aura.common.features.tasks.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  /**
   * Suspends while the bytes load. Pass a relative path such as "files/a.txt", because a leading
   * slash would produce a double slash after the folder.
   */
  @OptIn(InternalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray =
    readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.features.tasks.presentation.generated.resources/" + path)

  @OptIn(InternalResourceApi::class)
  public fun getUri(path: String): String =
    getResourceUri("composeResources/ru.x5.dalnetra.aura.common.features.tasks.presentation.generated.resources/" + path)

  public object drawable

  public object font

  public object string

  public object array

  public object plurals
}
