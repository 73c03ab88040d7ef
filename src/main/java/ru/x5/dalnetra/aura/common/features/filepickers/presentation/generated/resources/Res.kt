/*
 * Res resolves resource files under one fixed composeResources directory, both as bytes and as a
 * URI. It also holds empty nested objects, one per resource kind.
 */
package ru.x5.dalnetra.aura.common.features.filepickers.presentation.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@ExperimentalResourceApi
object Res {
  /**
   * The caller's relative path is appended directly after the trailing slash, so it must not start
   * with one. The read suspends.
   */
  suspend fun readBytes(path: String): ByteArray =
    readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.features.filepickers.presentation.generated.resources/" + path)

  fun getUri(path: String): String =
    getResourceUri("composeResources/ru.x5.dalnetra.aura.common.features.filepickers.presentation.generated.resources/" + path)

  object drawable

  object string

  object array

  object plurals

  object font
}
