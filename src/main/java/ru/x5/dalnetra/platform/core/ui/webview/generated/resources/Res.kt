/*
 * Res holds an empty nested object per resource kind and resolves raw files by prepending a fixed
 * composeResources directory to a relative path, either to read bytes (suspending) or to get a
 * URI.
 */
package ru.x5.dalnetra.platform.core.ui.webview.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  public object drawable

  public object string

  public object array

  public object plurals

  public object font

  /**
   * The path is joined with no separator, so "files/a.txt" becomes ".../resources/files/a.txt"; a
   * leading slash would double it.
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/ru.x5.dalnetra.platform.core.ui.webview.generated.resources/" + path)

  public fun getUri(path: String): String =
      getResourceUri("composeResources/ru.x5.dalnetra.platform.core.ui.webview.generated.resources/" + path)
}
