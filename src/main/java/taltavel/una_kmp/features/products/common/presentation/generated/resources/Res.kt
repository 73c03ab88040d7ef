/*
 * Holds this module's resources: the nested objects are receivers for resource accessor
 * properties, and both functions add the module's composeResources folder in front of a relative
 * path before they read bytes or build a URI.
 */
package taltavel.una_kmp.features.products.common.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

object Res {
  object drawable

  object string

  object plurals

  object array

  object font

  /**
   * Suspends while the bytes load; path is relative to the folder, for example
   * "values/strings.commonMain.cvr".
   */
  @OptIn(InternalResourceApi::class)
  suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/taltavel.una_kmp.features.products.common.presentation.generated.resources/" + path)

  @OptIn(InternalResourceApi::class)
  fun getUri(path: String): String = getResourceUri("composeResources/taltavel.una_kmp.features.products.common.presentation.generated.resources/" + path)
}
