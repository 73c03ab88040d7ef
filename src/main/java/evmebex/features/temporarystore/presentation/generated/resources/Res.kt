/*
 * Gives a single root path for this module's resources. readBytes loads a file and getUri returns
 * its URI, each by prefixing the caller's relative path with that root. Res and its empty nested
 * objects give resource properties a place to hang.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.features.temporarystore.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes(
      "composeResources/evmebex.features.temporarystore.presentation.generated.resources/" + path)

  public fun getUri(path: String): String = getResourceUri(
      "composeResources/evmebex.features.temporarystore.presentation.generated.resources/" + path)

  public object array
  public object drawable
  public object font
  public object plurals
  public object string
}
