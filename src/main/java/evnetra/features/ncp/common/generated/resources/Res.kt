/*
 * Res anchors the module's resources. Both helpers prepend the module's resource directory to a
 * relative path, and the empty nested objects serve only as receivers for extension properties
 * such as Res.string.x.
 */
@file:OptIn(InternalResourceApi::class)

package evnetra.features.ncp.common.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  /**
   * This is a suspending read. The path is appended as is after a prefix ending in a slash, so it
   * should be relative, e.g. values/strings.commonMain.cvr.
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/evnetra.features.ncp.common.generated.resources/" + path)

  public fun getUri(path: String): String =
      getResourceUri("composeResources/evnetra.features.ncp.common.generated.resources/" + path)

  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}
