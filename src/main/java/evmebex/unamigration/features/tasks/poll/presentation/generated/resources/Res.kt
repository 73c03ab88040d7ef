/*
 * Res is the root object for this module's resources. Its nested objects are receivers for
 * resource properties by kind. readBytes and getUri resolve a relative path under this module's
 * composeResources directory.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package evmebex.unamigration.features.tasks.poll.presentation.generated.resources

import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

public object Res {
  public object drawable

  public object font

  public object string

  public object plurals

  public object array

  /**
   * The path is appended unchanged, so "files/a.png" resolves under the prefix.
   */
  public suspend fun readBytes(path: String): ByteArray =
    readResourceBytes("composeResources/evmebex.unamigration.features.tasks.poll.presentation.generated.resources/" + path)

  /**
   * Resolves a URI for the same prefixed path.
   */
  public fun getUri(path: String): String =
    getResourceUri("composeResources/evmebex.unamigration.features.tasks.poll.presentation.generated.resources/" + path)
}
