/*
 * Locates resource files for the scanner presentation package by putting its composeResources
 * folder in front of a relative path. The result is used either to read the bytes in a suspend
 * call or to build a URI. The empty nested objects act as receivers for extensions such as the
 * Res.string entries.
 */
package taltavel.una_kmp.features.scanner.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
object Res {
  suspend fun readBytes(path: String): ByteArray =
      readResourceBytes(
          "composeResources/taltavel.una_kmp.features.scanner.presentation.generated.resources/$path"
      )

  fun getUri(path: String): String =
      getResourceUri(
          "composeResources/taltavel.una_kmp.features.scanner.presentation.generated.resources/$path"
      )

  object array

  object drawable

  object font

  object plurals

  object string
}
