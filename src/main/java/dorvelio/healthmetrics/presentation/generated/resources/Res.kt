/*
 * Defines the presentation module's Res holder, which is public unlike the common one. It has
 * nested objects for accessors and helpers that resolve paths under this module's composeResources
 * folder.
 */
package dorvelio.healthmetrics.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
object Res {
  object string
  object plurals
  object array
  object drawable
  object font

  suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/dorvelio.healthmetrics.presentation.generated.resources/$path")

  fun getUri(path: String): String =
      getResourceUri("composeResources/dorvelio.healthmetrics.presentation.generated.resources/$path")
}
