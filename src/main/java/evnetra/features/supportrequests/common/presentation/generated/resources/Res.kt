/*
 * Res is the entry point for these resources. readBytes and getUri put a relative path under this
 * package's composeResources directory and pass it to the Compose resources library. The nested
 * objects are empty receivers that resource accessors attach to as extension properties.
 */
package evnetra.features.supportrequests.common.presentation.generated.resources

import java.io.IOException
import java.net.URISyntaxException
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
public object Res {
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/evnetra.features.supportrequests.common.presentation.generated.resources/$path")

  @Throws(IOException::class, URISyntaxException::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/evnetra.features.supportrequests.common.presentation.generated.resources/$path")

  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}
