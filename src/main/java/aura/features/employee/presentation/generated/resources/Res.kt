/*
 * Resolves paths to this package's bundled resource files: each function prefixes the caller's
 * relative path with one shared composeResources folder before calling the library.
 */
package aura.features.employee.presentation.generated.resources

import java.io.IOException
import java.net.URISyntaxException
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
object Res {
  suspend fun readBytes(path: String): ByteArray =
    readResourceBytes("composeResources/aura.features.employee.presentation.generated.resources/" + path)

  @Throws(IOException::class, URISyntaxException::class)
  fun getUri(path: String): String =
    getResourceUri("composeResources/aura.features.employee.presentation.generated.resources/" + path)

  /**
   * These empty objects are receivers for extension properties, such as Res.drawable.avatar_photo.
   */
  object array

  object drawable

  object font

  object plurals

  object string
}
