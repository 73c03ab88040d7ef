/*
 * Resolves files packaged under this module's composeResources folder by prepending its fixed
 * prefix to a relative path, returning either raw bytes (suspending) or a URI string. The nested
 * objects have no members and serve only as receivers for resource extension properties.
 */
package brilerel.features.maincash.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  @ExperimentalResourceApi
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/brilerel.features.maincash.generated.resources/" + path)
  @ExperimentalResourceApi
  public fun getUri(path: String): String =
      getResourceUri("composeResources/brilerel.features.maincash.generated.resources/" + path)

  public object drawable {

  }

  public object string {

  }

  public object array {

  }

  public object plurals {

  }

  public object font {

  }
}
