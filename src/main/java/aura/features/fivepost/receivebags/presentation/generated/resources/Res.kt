/*
 * Fixes the module's resource root: it reads bytes and resolves URIs for paths under one prefix,
 * and holds namespace objects that resource extensions attach to.
 */
package aura.features.fivepost.receivebags.presentation.generated.resources

import java.io.IOException
import java.net.URISyntaxException

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  private const val MD: String = "composeResources/aura.features.fivepost.receivebags.presentation.generated.resources/"

  @OptIn(InternalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("${MD}$path")

  /**
   * Returns the URI of the resource at [path], relative to this module's
   * resource directory.
   */
  @OptIn(InternalResourceApi::class)
  @Throws(IOException::class, URISyntaxException::class)
  public fun getUri(path: String): String = getResourceUri("${MD}$path")

  /**
   * These objects have no members; they only serve as receivers for extensions such as
   * Res.plurals.receiveBags__parcels_count.
   */
  public object drawable

  public object plurals

  public object string

  public object font

  public object array
}
