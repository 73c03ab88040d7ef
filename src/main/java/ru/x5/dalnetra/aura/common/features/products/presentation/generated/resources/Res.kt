/*
 * Acts as the root of this module's generated resources: its empty nested objects are receivers
 * for extension properties such as the string entries, and its two functions resolve relative
 * paths under the module's composeResources directory.
 */
package ru.x5.dalnetra.aura.common.features.products.presentation.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
internal object Res {
  object string

  object plurals

  object array

  object drawable

  object font

  /**
   * The path is appended as given to the fixed prefix, so it must be relative, for example
   * values/strings.commonMain.cvr.
   */
  suspend fun readBytes(path: String): ByteArray =
    readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.features.products.presentation.generated.resources/" + path)

  fun getUri(path: String): String =
    getResourceUri("composeResources/ru.x5.dalnetra.aura.common.features.products.presentation.generated.resources/" + path)
}
