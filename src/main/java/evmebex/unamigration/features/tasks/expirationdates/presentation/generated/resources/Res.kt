/*
 * Defines the module's root Res object. Its nested objects are empty and serve only as receivers
 * for per-kind extension properties such as Res.plurals. Two helpers turn a relative path into the
 * module's full resource path.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources

import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

public object Res {
  public object drawable
  public object string
  public object plurals
  public object array
  public object font

  /**
   * Suspends while reading. The path is appended unchanged after the prefix's trailing slash, so a
   * leading slash in it would give a double slash.
   */
  public suspend fun readBytes(path: String): ByteArray =
    readResourceBytes("composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/$path")

  /**
   * Gets the URI string of a file in this module's compose resources.
   */
  public fun getUri(path: String): String =
    getResourceUri("composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/$path")
}
