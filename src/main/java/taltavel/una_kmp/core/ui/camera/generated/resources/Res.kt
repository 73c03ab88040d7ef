/*
 * Turns a path relative to this package's resource directory into bytes or a URI by adding a fixed
 * prefix in front and passing the result to the resource library. For example,
 * getUri("drawable/a.xml") asks for
 * "composeResources/taltavel.una_kmp.core.ui.camera.generated.resources/drawable/a.xml"; the path
 * is appended exactly as given.
 */
package taltavel.una_kmp.core.ui.camera.generated.resources

import java.io.IOException
import java.net.URISyntaxException
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  @ExperimentalResourceApi
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/taltavel.una_kmp.core.ui.camera.generated.resources/$path")

  @ExperimentalResourceApi
  @Throws(IOException::class, URISyntaxException::class)
  public fun getUri(path: String): String  = getResourceUri("composeResources/taltavel.una_kmp.core.ui.camera.generated.resources/$path")

  /**
   * This object and the four below it are empty and serve only as receivers for extension
   * properties of each resource kind.
   */
  @Suppress("UNUSED_VARIABLE")
  @ExperimentalResourceApi
  public object array

  @Suppress("UNUSED_VARIABLE")
  @ExperimentalResourceApi
  public object drawable

  @Suppress("UNUSED_VARIABLE")
  @ExperimentalResourceApi
  public object font

  @Suppress("UNUSED_VARIABLE")
  @ExperimentalResourceApi
  public object plurals

  @Suppress("UNUSED_VARIABLE")
  @ExperimentalResourceApi
  public object string
}
