package evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

/**
 * Resource root for the markdownindigo module. The empty nested objects exist only as receivers
 * for typed extension properties, which keeps each resource type in its own namespace.
 */
public object Res {
  public object array

  public object drawable

  public object font

  public object plurals

  public object string

  /**
   * Reads the bytes of a resource file under this module's composeResources directory.
   */
  public @OptIn(InternalResourceApi::class) suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources/$path")

  /**
   * Returns the URI of a resource file under this module's composeResources directory.
   */
  public @OptIn(InternalResourceApi::class) fun getUri(path: String): String =
      getResourceUri("composeResources/evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources/$path")
}
