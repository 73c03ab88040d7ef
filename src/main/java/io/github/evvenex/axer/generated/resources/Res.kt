/*
 * Anchors the generated resource accessors: the empty nested objects serve as receivers for
 * extension properties such as Res.drawable.ic_logo. readBytes and getUri take raw paths relative
 * to the package's composeResources folder.
 */
package io.github.evvenex.axer.generated.resources

import java.io.IOException
import java.net.URISyntaxException

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public object Res {
  /**
   * Example: readBytes("font/courier.ttf") reads the same file as Res.font.courier; the call
   * suspends.
   */
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/io.github.evvenex.axer.generated.resources/$path")

  @Throws(IOException::class, URISyntaxException::class)
  public fun getUri(path: String): String = getResourceUri("composeResources/io.github.evvenex.axer.generated.resources/$path")

  public object drawable

  public object font

  public object plurals

  public object string

  public object array
}
