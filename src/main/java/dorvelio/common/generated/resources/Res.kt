/*
 * Declares the common module's Res holder: nested objects that resource accessors extend, plus
 * helpers that prefix a relative path with this module's composeResources folder.
 */
package dorvelio.common.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
internal object Res {
  object string
  object plurals
  object array
  object drawable
  object font

  /**
   * For example, the path "x.bin" resolves to
   * composeResources/dorvelio.common.generated.resources/x.bin.
   */
  suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/dorvelio.common.generated.resources/$path")

  fun getUri(path: String): String =
      getResourceUri("composeResources/dorvelio.common.generated.resources/$path")
}
