/*
 * Res is a namespace: its empty nested objects act as receivers for the generated extension
 * properties. readBytes and getUri prefix a relative path with this module's resource directory.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package taltavel.una_kmp.core.ui.theme.generated.resources

import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

public object Res {
  public object array

  public object drawable

  public object font

  public object plurals

  public object string

  /**
   * For example, readBytes("font/roboto_thin.ttf") reads the same file as the roboto_thin font's
   * item.
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/taltavel.una_kmp.core.ui.theme.generated.resources/" + path)

  public fun getUri(path: String): String =
      getResourceUri("composeResources/taltavel.una_kmp.core.ui.theme.generated.resources/" + path)
}
