/*
 * Entry point for this module's bundled resources: it resolves paths under one fixed
 * composeResources folder and provides nested holder objects for each resource kind.
 */
@file:OptIn(InternalResourceApi::class)

package ru.x5.dalnetra.aura.common.markup.html.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

public object Res {
  /**
   * The path is appended directly after the trailing slash, so "files/a.txt" resolves to that
   * folder plus "files/a.txt"; pass it relative, without a leading slash.
   */
  public suspend fun readBytes(path: String): ByteArray =
    readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.markup.html.generated.resources/" + path)

  public fun getUri(path: String): String =
    getResourceUri("composeResources/ru.x5.dalnetra.aura.common.markup.html.generated.resources/" + path)

  public object drawable

  public object string

  public object plurals

  public object array

  public object font
}
