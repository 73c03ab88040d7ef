/*
 * Groups resource accessors under nested namespace objects and resolves paths inside one fixed
 * composeResources directory, either reading a file's bytes in a coroutine or returning its URI.
 */
package ru.x5.dalnetra.aura.common.base.presentation.generated.resources

import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

internal object Res {
  object string

  object plurals

  object array

  object drawable

  object font

  /**
   * The path is appended after a slash as given, so it must be relative to that directory.
   */
  public suspend fun readBytes(path: kotlin.String): kotlin.ByteArray =
      readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.base.presentation.generated.resources/$path")

  public fun getUri(path: kotlin.String): kotlin.String =
      getResourceUri("composeResources/ru.x5.dalnetra.aura.common.base.presentation.generated.resources/$path")
}
