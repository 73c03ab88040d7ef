/*
 * Resolves this layout module's resources: readBytes and getUri both put the module's
 * composeResources directory before the given relative path, so "values/a.cvr" is read or located
 * inside that directory.
 */
package evmebex.unamigration.features.processes.layout.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

internal object Res {
  @OptIn(InternalResourceApi::class)
  suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/evmebex.unamigration.features.processes.layout.presentation.generated.resources/$path")
  
  @OptIn(InternalResourceApi::class)
  fun getUri(path: String): String = getResourceUri("composeResources/evmebex.unamigration.features.processes.layout.presentation.generated.resources/$path")
  
  /**
   * Empty nested objects act as receivers for the extension properties that declare each resource.
   */
  object font
  
  object string
  
  object drawable
  
  object plurals
  
  object array
}
