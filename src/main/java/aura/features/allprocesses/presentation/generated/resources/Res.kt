/*
 * Reads resources as bytes or resolves their URIs by adding this package's fixed composeResources
 * folder in front of a relative path. Its empty nested objects serve as receivers for resource
 * extension properties.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.allprocesses.presentation.generated.resources

import java.io.IOException
import java.net.URISyntaxException
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

object Res {
  /**
   * The call suspends while the bytes are read. For example, "files/a.txt" becomes
   * "composeResources/aura.features.allprocesses.presentation.generated.resources/files/a.txt".
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/aura.features.allprocesses.presentation.generated.resources/$path")

  @Throws(IOException::class, URISyntaxException::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/aura.features.allprocesses.presentation.generated.resources/$path")

  /**
   * These objects have no members; resources attach to them as extension properties, for example
   * Res.string.name.
   */
  object drawable

  object string

  object plurals

  object array

  object font
}
