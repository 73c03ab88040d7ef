/*
 * Resolves resource paths for this module by prefixing them with one fixed composeResources folder
 * and passing them to the Compose resources runtime. readBytes suspends while reading the bytes,
 * and getUri returns a URI string and may throw IOException or URISyntaxException. The nested
 * empty objects serve only as receivers for extension properties such as those declared on
 * Res.string.
 */
package ru.x5.dalnetra.aura.common.features.departments.selector.presentation.generated.resources

import java.io.IOException
import java.net.URISyntaxException

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  @OptIn(InternalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.features.departments.selector.presentation.generated.resources/" + path)

  @OptIn(InternalResourceApi::class)
  @Throws(IOException::class, URISyntaxException::class)
  public fun getUri(path: String): String = getResourceUri("composeResources/ru.x5.dalnetra.aura.common.features.departments.selector.presentation.generated.resources/" + path)

  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}
