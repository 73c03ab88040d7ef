/*
 * Public resource entry point for the presentation module. Both functions resolve a path under
 * this module's composeResources folder; for example, readBytes("values/strings.commonMain.cvr")
 * reads the string data file.
 */
package brilerel.features.goods.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi

@OptIn(InternalResourceApi::class)
public object Res {
  public suspend fun readBytes(path: String): ByteArray =
      org.jetbrains.compose.resources.readResourceBytes("composeResources/brilerel.features.goods.presentation.generated.resources/$path")

  public fun getUri(path: String): String =
      org.jetbrains.compose.resources.getResourceUri("composeResources/brilerel.features.goods.presentation.generated.resources/$path")

  /**
   * Empty receiver objects; the string accessors extend Res.string.
   */
  public object drawable

  public object font

  public object string

  public object plurals

  public object array

}
