/*
 * Anchors this module's Compose resources. The nested objects carry no members and serve as
 * receivers for extension properties declared elsewhere, such as
 * Res.string.features_attachments_common__file. Both functions prefix a relative path with this
 * module's composeResources directory before passing it to the library.
 */
@file:OptIn(InternalResourceApi::class, ExperimentalResourceApi::class)

package ru.x5.dalnetra.aura.common.features.attachment.presentation.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  public object drawable

  public object string

  public object plurals

  public object array

  public object font

  /**
   * Suspends while the library reads the file. The path is appended unchanged, so it must be
   * relative to the module directory, e.g. "files/a.png".
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.features.attachment.presentation.generated.resources/$path")

  /**
   * Returns the library's URI for the same prefixed path without reading the file.
   */
  public fun getUri(path: String): String =
      getResourceUri("composeResources/ru.x5.dalnetra.aura.common.features.attachment.presentation.generated.resources/$path")
}
