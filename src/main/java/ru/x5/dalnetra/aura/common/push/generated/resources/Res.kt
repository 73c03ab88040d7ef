/*
 * Roots this module's resources: nested objects group resource kinds, and two helpers map a
 * relative path to bytes or a URI.
 */
package ru.x5.dalnetra.aura.common.push.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

/** Ресурсы Compose Multiplatform этого модуля. */
@OptIn(InternalResourceApi::class, ExperimentalResourceApi::class)
object Res {
  object drawable

  object string

  object plurals

  object array

  object font

  /**
   * Prefixes a fixed folder: "a.png" becomes
   * composeResources/ru.x5.dalnetra.aura.common.push.generated.resources/a.png; suspend, so call
   * from a coroutine.
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.push.generated.resources/$path")

  /**
   * Uses the same prefix as readBytes, so both resolve one path to one file.
   */
  public fun getUri(path: String): String =
      getResourceUri("composeResources/ru.x5.dalnetra.aura.common.push.generated.resources/$path")
}
