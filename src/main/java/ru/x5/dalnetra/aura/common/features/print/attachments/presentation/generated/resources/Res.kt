/*
 * Res is this module's entry point to Compose resources. readBytes and getUri prefix a path with
 * this module's composeResources folder before handing it to the library. The nested objects serve
 * as receivers for generated extensions such as the Res.string entries.
 */
package ru.x5.dalnetra.aura.common.features.print.attachments.presentation.generated.resources

import java.io.IOException
import java.net.URISyntaxException
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal object Res {
  /**
   * The path is appended as given, so it must be relative to this module's resource folder.
   */
  suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.features.print.attachments.presentation.generated.resources/" + path)

  /**
   * Declares both exceptions, so Java callers must handle a missing resource or a malformed URI.
   */
  @OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class)
  @Throws(IOException::class, URISyntaxException::class)
  fun getUri(path: String): String = getResourceUri("composeResources/ru.x5.dalnetra.aura.common.features.print.attachments.presentation.generated.resources/" + path)

  object array

  object drawable

  object font

  object plurals

  object string

}
