/*
 * Resolves resource files for this package by putting one fixed composeResources folder in front
 * of a relative path, so readBytes("x") and getUri("x") reach the same file. The nested objects
 * have no members and serve as receivers for extension properties.
 */
package taltavel.una_kmp.features.scanner.common.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
object Res {
  suspend fun readBytes(path: String): ByteArray =
      readResourceBytes(
          "composeResources/taltavel.una_kmp.features.scanner.common.presentation.generated.resources/$path"
      )

  fun getUri(path: String): String =
      getResourceUri(
          "composeResources/taltavel.una_kmp.features.scanner.common.presentation.generated.resources/$path"
      )

  object array

  object drawable

  object font

  object plurals

  object string
}
