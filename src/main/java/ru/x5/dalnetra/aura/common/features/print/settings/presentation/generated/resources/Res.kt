/*
 * Finds this module's resource files by putting its composeResources directory in front of a
 * relative path, then either reads the bytes or returns a URI.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

@OptIn(ExperimentalResourceApi::class)
internal object Res {
  /**
   * Suspends while reading, and the path is appended exactly as given, so "a.png" reads
   * composeResources/<package>/a.png.
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources/$path")

  public fun getUri(path: String): String =
      getResourceUri("composeResources/ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources/$path")

  /**
   * These kind objects declare no members here.
   */
  public object string

  public object plurals

  public object array

  public object drawable

  public object font
}
