/*
 * Root object for this package's resource accessors. Its nested empty objects exist only as
 * receivers for the per-kind extension properties. Its two functions take a path relative to the
 * package's resource directory.
 */
package evnetra.features.shopequipment.detail.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  public object string

  public object plurals

  public object array

  public object drawable

  public object font

  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/evnetra.features.shopequipment.detail.presentation.generated.resources/$path")

  /**
   * Unlike readBytes, this neither suspends nor reads content. It only resolves the prefixed path
   * to a URI string.
   */
  public fun getUri(path: String): String = getResourceUri("composeResources/evnetra.features.shopequipment.detail.presentation.generated.resources/$path")
}
