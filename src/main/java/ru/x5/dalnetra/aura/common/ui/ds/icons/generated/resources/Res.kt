/*
 * Entry point for this module's Compose resources: empty nested objects name the resource kinds,
 * and two helpers resolve paths under this package's composeResources folder.
 */
package ru.x5.dalnetra.aura.common.ui.ds.icons.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(ExperimentalResourceApi::class)
public object Res {
  public object array

  public object drawable

  public object font

  public object plurals

  public object string

  /**
   * The path is joined with no separator check, so it must be relative: "files/a.bin" resolves
   * under the prefix folder's files directory.
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.ui.ds.icons.generated.resources/" + path)

  /**
   * Builds the URI string without reading the bytes.
   */
  public fun getUri(path: String): String =
      getResourceUri("composeResources/ru.x5.dalnetra.aura.common.ui.ds.icons.generated.resources/" + path)
}
