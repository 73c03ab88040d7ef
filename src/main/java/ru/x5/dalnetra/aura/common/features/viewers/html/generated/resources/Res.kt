/*
 * Holds Res, the root object for this package's generated resources. Five empty nested objects
 * name the resource kinds, and two functions resolve a relative path under this package's
 * composeResources directory.
 */
package ru.x5.dalnetra.aura.common.features.viewers.html.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
internal object Res {
  public object drawable

  public object string

  public object array

  public object plurals

  public object font

  /**
   * The path is joined by plain concatenation, so a path such as files/a.txt is appended directly
   * after the trailing slash.
   */
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.features.viewers.html.generated.resources/" + path)
  public fun getUri(path: String): String = getResourceUri("composeResources/ru.x5.dalnetra.aura.common.features.viewers.html.generated.resources/" + path)
}
