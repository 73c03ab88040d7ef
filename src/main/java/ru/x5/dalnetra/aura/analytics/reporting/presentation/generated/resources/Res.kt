/*
 * Holds the resource entry points for this module. Both raw-access functions prefix the given path
 * with this module's composeResources directory before calling the library.
 */
package ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
internal object Res {
  /**
   * Suspends while reading. For example, "values/a.cvr" is read from the module directory followed
   * by "values/a.cvr".
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/" + path)

  public fun getUri(path: String): String =
      getResourceUri("composeResources/ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources/" + path)

  /**
   * These empty objects exist only as receivers for extension properties, such as
   * Res.plurals.goods_stock_days_count.
   */
  public object drawable

  public object string

  public object array

  public object plurals

  public object font
}
