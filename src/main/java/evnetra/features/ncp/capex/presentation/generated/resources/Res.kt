/*
 * Root object for this module's generated resources. It resolves relative paths under its own
 * composeResources folder and holds empty namespace objects that generated resource properties
 * attach to.
 */
package evnetra.features.ncp.capex.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  /**
   * The path is appended after the trailing slash, for example "values/strings.commonMain.cvr".
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/evnetra.features.ncp.capex.presentation.generated.resources/" + path)

  public fun getUri(path: String): String =
      getResourceUri("composeResources/evnetra.features.ncp.capex.presentation.generated.resources/" + path)

  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}
