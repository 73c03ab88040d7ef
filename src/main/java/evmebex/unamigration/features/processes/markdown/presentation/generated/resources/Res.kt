package evmebex.unamigration.features.processes.markdown.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

/**
 * Resource root for the markdown module. The nested objects hold no members; typed properties
 * attach to them as extensions, keeping strings and plurals in separate namespaces.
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
      readResourceBytes("composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/$path")

  /**
   * Returns the URI of a resource file under this module's composeResources directory.
   */
  public @OptIn(InternalResourceApi::class) fun getUri(path: String): String =
      getResourceUri("composeResources/evmebex.unamigration.features.processes.markdown.presentation.generated.resources/$path")
}
