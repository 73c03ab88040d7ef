/*
 * Gives the taskmanager module its Res root: the nested array, drawable, font, plurals and string
 * objects serve as empty receivers. readBytes and getUri prefix a relative path with this
 * package's composeResources folder before delegating.
 */
package ru.x5.dalnetra.aura.taskmanager.root.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  public object array

  public object drawable

  public object font

  public object plurals

  public object string

  @ExperimentalResourceApi
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/ru.x5.dalnetra.aura.taskmanager.root.generated.resources/$path")

  /**
   * Builds the same prefixed path as readBytes but returns a URI string without reading the bytes.
   * Unlike readBytes, it is not a suspend function.
   */
  @ExperimentalResourceApi
  public fun getUri(path: String): String =
      getResourceUri("composeResources/ru.x5.dalnetra.aura.taskmanager.root.generated.resources/$path")
}
