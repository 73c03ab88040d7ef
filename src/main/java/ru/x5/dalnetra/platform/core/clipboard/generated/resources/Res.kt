/*
 * Gives one entry point for this module's bundled Compose resource files. Both functions join the
 * caller's relative path to a fixed module-specific composeResources directory before delegating
 * to the Compose resources library.
 */
package ru.x5.dalnetra.platform.core.clipboard.generated.resources

import java.io.IOException
import java.net.URISyntaxException

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

/**
 * An object for accessing resources of your application.
 */
internal object Res {
  public object array
  public object drawable
  public object font
  public object plurals
  public object string

  /**
   * Plain string concatenation: the path gets no added separator or cleanup, so it should be
   * relative to the module's resource directory.
   */
  @OptIn(ExperimentalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/ru.x5.dalnetra.platform.core.clipboard.generated.resources/" + path)

  /**
   * Returns a URI string for the same prefixed path without loading the file contents.
   */
  @Throws(IOException::class, URISyntaxException::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/ru.x5.dalnetra.platform.core.clipboard.generated.resources/" + path)
}
