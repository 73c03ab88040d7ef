package evmebex.unamigration.features.processes.manufacture.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

/**
 * Entry point for this module's resources. The empty nested objects only act as receivers for
 * typed extension properties such as Res.plurals.<key>, so each resource type keeps its own
 * namespace.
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
      readResourceBytes("composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/$path")

  /**
   * Returns the URI of a resource file under this module's composeResources directory.
   */
  public @OptIn(InternalResourceApi::class) fun getUri(path: String): String =
      getResourceUri("composeResources/evmebex.unamigration.features.processes.manufacture.presentation.generated.resources/$path")
}
