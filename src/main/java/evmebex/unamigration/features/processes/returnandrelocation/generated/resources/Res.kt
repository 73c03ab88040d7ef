/*
 * Anchors this package's resources. readBytes, which suspends, and getUri add the package's
 * composeResources directory in front of a relative path the caller gives, then hand the full path
 * to the library; they add or check no separator, so the path must be relative to that directory.
 * The empty nested objects hold no members; they exist only as receivers for extension properties
 * in the sibling files, such as Res.string.
 */
@file:OptIn(InternalResourceApi::class, ExperimentalResourceApi::class)

package evmebex.unamigration.features.processes.returnandrelocation.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/evmebex.unamigration.features.processes.returnandrelocation.generated.resources/" + path)

  public fun getUri(path: String): String =
      getResourceUri("composeResources/evmebex.unamigration.features.processes.returnandrelocation.generated.resources/" + path)

  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}
