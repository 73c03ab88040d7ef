/*
 * Builds full resource paths by putting a composeResources folder named after this package in
 * front of the given path, then reads the bytes or gets a URI through the library.
 */
package evmebex.unamigration.features.processes.planogram.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

internal object Res {
  /**
   * readBytes suspends, so it must be called from a coroutine. getUri is not suspending, and both
   * must build the same prefix to refer to one file.
   */
  @OptIn(InternalResourceApi::class)
  suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/evmebex.unamigration.features.processes.planogram.presentation.generated.resources/$path")

  @OptIn(InternalResourceApi::class)
  fun getUri(path: String): String =
      getResourceUri("composeResources/evmebex.unamigration.features.processes.planogram.presentation.generated.resources/$path")

  internal object drawable

  internal object string
  internal object plurals

  internal object array

  internal object font
}
