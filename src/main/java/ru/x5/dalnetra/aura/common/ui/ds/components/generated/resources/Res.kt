/*
 * Gives this module's resources one entry point. Byte reads and URIs are resolved under a single
 * composeResources prefix, and the nested objects act as receivers for the per-kind resource
 * declarations.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources

import java.io.IOException
import java.net.URISyntaxException
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

@OptIn(InternalResourceApi::class)
object Res {
  /**
   * Adds the prefix to path, so readBytes("drawable/ic_cyclone.xml") reads the same file that
   * Res.drawable.ic_cyclone points to.
   */
  @OptIn(InternalResourceApi::class)
  suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources/$path")
  @OptIn(InternalResourceApi::class)
  @Throws(IOException::class, URISyntaxException::class)
  fun getUri(path: String): String = getResourceUri("composeResources/ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources/$path")

  object drawable
  object string
  object plurals
  object array
  object font
}
