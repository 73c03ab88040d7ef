/*
 * Holds this module's resource root: its empty nested objects are receivers for the per-kind
 * extension properties, and getUri and readBytes put the MD prefix in front of a relative path.
 */
package evnetra.features.shopequipment.filter.presentation.generated.resources

import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  public object array {
  }

  public object drawable {
  }

  public object font {
  }

  public object plurals {
  }

  public object string {
  }

  private const val MD: String = "composeResources/evnetra.features.shopequipment.filter.presentation.generated.resources/"

  public fun getUri(path: String): String = getResourceUri("$MD$path")

  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("$MD$path")
}
