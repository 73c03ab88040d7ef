/*
 * Anchors this module's resource accessors. Res and its empty nested objects are receivers for
 * extension properties, and raw file access is scoped under one base directory.
 */
@file:OptIn(InternalResourceApi::class)

package ru.x5.dalnetra.aura.common.features.unavailable.presentation.generated.resources

import java.io.IOException
import java.net.URISyntaxException

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  private const val MD = "composeResources/ru.x5.dalnetra.aura.common.features.unavailable.presentation.generated.resources/"

  public object drawable

  public object string

  public object plurals

  public object array

  public object font

  /**
   * Example: readBytes("values/strings.commonMain.cvr") reads MD followed by that path, because
   * the prefix is simply joined to it.
   */
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("$MD$path")

  @Throws(IOException::class, URISyntaxException::class)
  public fun getUri(path: String): String = getResourceUri("$MD${path}")
}
