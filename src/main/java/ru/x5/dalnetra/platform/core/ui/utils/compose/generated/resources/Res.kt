/*
 * Res is the entry point for files packaged under a fixed composeResources prefix. readBytes
 * suspends while it loads a file's bytes, and getUri returns its URI; both join that prefix to the
 * given path. The nested objects are empty namespaces that extension properties can attach to.
 */
package ru.x5.dalnetra.platform.core.ui.utils.compose.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
object Res {
  @OptIn(ExperimentalResourceApi::class)
  suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/ru.x5.dalnetra.platform.core.ui.utils.compose.generated.resources/" + path)

  object array

  object drawable

  object font

  object plurals

  object string

  @ExperimentalResourceApi
  fun getUri(path: String): String =
      getResourceUri("composeResources/ru.x5.dalnetra.platform.core.ui.utils.compose.generated.resources/" + path)
}
