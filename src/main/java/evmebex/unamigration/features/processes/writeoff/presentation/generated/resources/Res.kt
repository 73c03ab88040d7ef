/*
 * Roots the write-off module's resource accessors. The nested objects are the receivers that
 * resource extension properties attach to. getUri and readBytes resolve a relative path under this
 * module's composeResources directory and then delegate to the library.
 */
package evmebex.unamigration.features.processes.writeoff.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal object Res {
  /**
   * The path is appended verbatim with no separator added, so it has to be relative to the module
   * directory.
   */
  public fun getUri(path: String): String =
      getResourceUri("composeResources/evmebex.unamigration.features.processes.writeoff.presentation.generated.resources/" + path)

  internal object drawable

  internal object string

  internal object array

  internal object plurals

  public object font

  @OptIn(InternalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/evmebex.unamigration.features.processes.writeoff.presentation.generated.resources/" + path)
}
