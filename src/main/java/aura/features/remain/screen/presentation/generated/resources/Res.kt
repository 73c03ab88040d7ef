/*
 * Res anchors this package's resources. Its nested objects are receivers for per-kind extension
 * properties, and readBytes and getUri prepend the package's composeResources folder to a relative
 * path.
 */
package aura.features.remain.screen.presentation.generated.resources

import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
object Res {
  object drawable

  object string

  object array

  object plurals

  object font

  suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/aura.features.remain.screen.presentation.generated.resources/" + path)

  fun getUri(path: String): String =
      getResourceUri("composeResources/aura.features.remain.screen.presentation.generated.resources/" + path)
}
