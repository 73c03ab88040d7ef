/*
 * Res anchors this module's resources: readBytes and getUri put the module's composeResources
 * folder in front of a relative path, and the string resource file starts its item paths with the
 * same folder.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.tasks.reassign.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/evmebex.unamigration.features.tasks.reassign.presentation.generated.resources/" + path)

  public fun getUri(path: String): String =
      getResourceUri("composeResources/evmebex.unamigration.features.tasks.reassign.presentation.generated.resources/" + path)

  /**
   * These empty objects serve only as receivers for extension properties, such as the Res.string
   * entries.
   */
  public object drawable
  public object string
  public object array
  public object plurals
  public object font
}
