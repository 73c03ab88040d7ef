/*
 * Anchors this package's resources. The nested objects receive per-kind extension properties, and
 * readBytes and getUri prefix a relative path with this package's composeResources folder.
 */
package aura.features.remain.storeselection.presentation.generated.resources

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
      readResourceBytes("composeResources/aura.features.remain.storeselection.presentation.generated.resources/" + path)

  /**
   * getUri returns a URI string instead of reading the bytes.
   */
  fun getUri(path: String): String =
      getResourceUri("composeResources/aura.features.remain.storeselection.presentation.generated.resources/" + path)
}
