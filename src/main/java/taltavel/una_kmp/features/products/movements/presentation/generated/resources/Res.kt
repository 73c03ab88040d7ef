/*
 * Reads raw files and builds URIs under this module's resource directory by adding a fixed
 * composeResources prefix to the relative path. It also holds the nested objects that act as
 * receivers for the typed resource accessors.
 */
@file:OptIn(InternalResourceApi::class)

package taltavel.una_kmp.features.products.movements.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  // Paths are relative to this module's composeResources directory.
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/taltavel.una_kmp.features.products.movements.presentation.generated.resources/" + path)

  public fun getUri(path: String): String =
      getResourceUri("composeResources/taltavel.una_kmp.features.products.movements.presentation.generated.resources/" + path)

  /**
   * These namespaces are empty; accessors such as Res.string.features_products_movements__balance
   * are extension properties declared on them.
   */
  public object drawable

  public object string

  public object plurals

  public object array

  public object font
}
