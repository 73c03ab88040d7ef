/*
 * Roots all of this module's resources at one folder: readBytes and getUri put that folder in
 * front of a relative path before calling the resource library.
 */
package aura.features.lock.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

@OptIn(InternalResourceApi::class)
internal object Res {
  suspend fun  readBytes(path: String): ByteArray = readResourceBytes("composeResources/aura.features.lock.presentation.generated.resources/" + path)

  fun  getUri(path: String): String = getResourceUri("composeResources/aura.features.lock.presentation.generated.resources/" + path)

  /**
   * Empty receivers that per-kind resource properties, such as Res.string.unknown_error, attach
   * to.
   */
  object drawable
  object string
  object plurals
  object array
  object font
}
