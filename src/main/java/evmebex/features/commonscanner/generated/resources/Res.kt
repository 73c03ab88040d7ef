/*
 * Anchors this module's resources under one directory prefix. The nested objects exist only as
 * receivers for generated accessors such as Res.string.
 */
package evmebex.features.commonscanner.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

/**
 * Every path given to readBytes or getUri is appended directly to this prefix, so callers pass
 * paths relative to the module directory.
 */
private const val MD: String = "composeResources/evmebex.features.commonscanner.generated.resources/"

@OptIn(ExperimentalResourceApi::class)
internal object Res {
  /**
   * Suspends while the library reads the whole file and returns its bytes.
   */
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes(MD + path)

  public fun getUri(path: String): String = getResourceUri(MD + path)

  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}
