/*
 * Gives this module one entry point for its bundled files. Both functions prefix the given path
 * with the module's composeResources folder, and the empty nested objects serve as receivers for
 * resource accessors.
 */
package brilerel.features.goods.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi

/**
 * Internal, so only code in this module can reach it.
 */
@OptIn(InternalResourceApi::class)
internal object Res {
  /**
   * path is relative to this module's resource root, so readBytes("values/x") reads
   * composeResources/brilerel.features.goods.generated.resources/values/x.
   */
  public suspend fun readBytes(path: String): ByteArray =
      org.jetbrains.compose.resources.readResourceBytes("composeResources/brilerel.features.goods.generated.resources/$path")

  /**
   * Uses the same prefix as readBytes, so getUri(p) names the file that readBytes(p) reads.
   */
  public fun getUri(path: String): String =
      org.jetbrains.compose.resources.getResourceUri("composeResources/brilerel.features.goods.generated.resources/$path")

  /**
   * Empty holder; extension properties declared on Res.drawable and its siblings attach to these
   * objects.
   */
  public object drawable

  public object font

  public object string

  public object plurals

  public object array

}
