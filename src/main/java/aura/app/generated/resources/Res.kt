/*
 * Res is the root for generated resource access: readBytes and getUri prepend the shared
 * composeResources prefix to a relative path, and its nested empty objects serve as receivers for
 * per-type extension properties.
 */
package aura.app.generated.resources

import java.io.IOException
import java.net.URISyntaxException

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(ExperimentalResourceApi::class)
public object Res {
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/aura.app.generated.resources/" + path)

  @Throws(IOException::class, URISyntaxException::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/aura.app.generated.resources/" + path)

  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}
