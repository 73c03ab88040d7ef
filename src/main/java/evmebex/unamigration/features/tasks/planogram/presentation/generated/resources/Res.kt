/*
 * Res is the root object for this module's resources. Its nested objects serve as receivers for
 * resource properties, one per kind. readBytes and getUri turn a relative path into one under the
 * module's composeResources directory.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package evmebex.unamigration.features.tasks.planogram.presentation.generated.resources

import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

public object Res {
  public object drawable

  public object font

  public object string

  public object plurals

  public object array

  /**
   * The path is appended as it stands, so "files/a.png" becomes the prefix followed by
   * files/a.png.
   */
  public suspend fun readBytes(path: String): ByteArray =
    readResourceBytes("composeResources/evmebex.unamigration.features.tasks.planogram.presentation.generated.resources/" + path)

  /**
   * Gets a URI for the same prefixed path without reading its contents.
   */
  public fun getUri(path: String): String =
    getResourceUri("composeResources/evmebex.unamigration.features.tasks.planogram.presentation.generated.resources/" + path)
}
