/*
 * Gives one entry point for the module's bundled Compose resource files. Both functions prepend
 * the same module-specific composeResources directory to the caller's relative path and then
 * delegate to the Compose resources library.
 */
package ru.x5.dalnetra.platform.core.barcode.generator.generated.resources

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
   * The path is appended exactly as given, with no separator or normalization, so "files/a.bin"
   * becomes the prefix followed by "files/a.bin"; suspends while the bytes load.
   */
  @OptIn(ExperimentalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/ru.x5.dalnetra.platform.core.barcode.generator.generated.resources/" + path)

  /**
   * Resolves a URI string for the same prefixed path without reading the file.
   */
  @Throws(IOException::class, URISyntaxException::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/ru.x5.dalnetra.platform.core.barcode.generator.generated.resources/" + path)
}
