/*
 * Holds this module's packed-resource root and the empty namespace objects that the generated
 * extension properties attach to.
 */
package aura.features.main.orange.referralblock.presentation.generated.resources

import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal object Res {
  /**
   * Adds the module root in front of the path, so callers pass a path relative to it, such as
   * values/strings.commonMain.cvr.
   */
  suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/aura.features.main.orange.referralblock.presentation.generated.resources/" + path)

  fun getUri(path: String): String =
      getResourceUri("composeResources/aura.features.main.orange.referralblock.presentation.generated.resources/" + path)

  object array

  object drawable

  object font

  object plurals

  object string
}
