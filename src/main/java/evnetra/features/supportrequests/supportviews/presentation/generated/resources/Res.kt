/*
 * Resolves paths inside this module's composeResources directory by adding one fixed prefix to
 * each path. readBytes suspends while it loads the bytes, and getUri returns a location. The empty
 * nested objects serve as receivers for resource extension properties.
 */
package evnetra.features.supportrequests.supportviews.presentation.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public object Res {
  /**
   * The path is appended as given, with no separator added, so it must be relative, for example
   * "values/strings.commonMain.cvr".
   */
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes(
      "composeResources/evnetra.features.supportrequests.supportviews.presentation.generated.resources/" + path)

  public fun getUri(path: String): String = getResourceUri(
      "composeResources/evnetra.features.supportrequests.supportviews.presentation.generated.resources/" + path)

  public object drawable

  public object string

  public object plurals

  public object array

  public object font
}
