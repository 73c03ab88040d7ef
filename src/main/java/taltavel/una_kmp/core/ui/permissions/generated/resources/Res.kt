/*
 * Res is the root for the permissions package's resources. Its five empty nested objects serve
 * only as receivers for extension properties such as Res.string.features_permission__bullet. The
 * suspending readBytes and getUri add this package's composeResources directory in front of a
 * relative path before calling the library.
 */
@file:OptIn(
    org.jetbrains.compose.resources.InternalResourceApi::class,
    org.jetbrains.compose.resources.ExperimentalResourceApi::class,
)

package taltavel.una_kmp.core.ui.permissions.generated.resources

import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  public object drawable

  public object string

  public object array

  public object plurals

  public object font

  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/taltavel.una_kmp.core.ui.permissions.generated.resources/" + path)

  public fun getUri(path: String): String =
      getResourceUri("composeResources/taltavel.una_kmp.core.ui.permissions.generated.resources/" + path)
}
