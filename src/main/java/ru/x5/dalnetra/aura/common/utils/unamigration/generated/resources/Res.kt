/*
 * Res is the root for this package's resources: the nested empty objects are receivers for
 * per-kind extension properties such as the Res.string entries. readBytes and getUri both prefix a
 * relative path with this package's composeResources directory before passing it to the library.
 */
package ru.x5.dalnetra.aura.common.utils.unamigration.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

internal object Res {
  internal object array

  internal object drawable

  internal object font

  internal object plurals

  internal object string

  @OptIn(InternalResourceApi::class)
  suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.utils.unamigration.generated.resources/$path")

  fun getUri(path: String): String {
    val finalAssetPath: String =
        "composeResources/ru.x5.dalnetra.aura.common.utils.unamigration.generated.resources/$path"
    return getResourceUri(finalAssetPath)
  }
}
