/*
 * Resolves paths against this placement module's folder under composeResources and passes them to
 * the library's byte reader or URI lookup. The empty nested objects are receivers for resource
 * extension properties.
 */
package evmebex.features.products.placement.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  /**
   * The path is relative to
   * composeResources/evmebex.features.products.placement.presentation.generated.resources/, so
   * pass paths such as "values/…" without a leading slash.
   */
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/${"evmebex"}.${"features"}.${"products"}.${"placement"}.${"presentation"}.${"generated"}.${"resources"}/$path")

  /**
   * Uses the same prefix as readBytes, so any path that works for one works for the other.
   */
  public fun getUri(path: String): String = getResourceUri("composeResources/${"evmebex"}.${"features"}.${"products"}.${"placement"}.${"presentation"}.${"generated"}.${"resources"}/$path")

  public object string

  public object plurals

  public object array

  public object drawable

  public object font
}
