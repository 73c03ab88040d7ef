/*
 * Gives this package a single Res entry point. Its readBytes and getUri append the caller's
 * relative path to the package's composeResources directory before passing it to the resource
 * library. readBytes suspends while it reads; getUri returns the location string right away and
 * declares IOException and URISyntaxException for Java callers.
 */
package taltavel.una_kmp.core.ui.components.generated.resources

import java.io.IOException
import java.net.URISyntaxException
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  @ExperimentalResourceApi
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/taltavel.una_kmp.core.ui.components.generated.resources/$path")

  @ExperimentalResourceApi
  @Throws(IOException::class, URISyntaxException::class)
  public fun getUri(path: String): String  = getResourceUri("composeResources/taltavel.una_kmp.core.ui.components.generated.resources/$path")

  @Suppress("UNUSED_VARIABLE")
  @ExperimentalResourceApi
  public object array

  /**
   * Res.drawable is the receiver that the ic_una_white and ui_components_v2__ic_time properties
   * extend, and callers reach those two resources through it.
   */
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
