/*
 * Acts as the entry point for this package's resources. readBytes and getUri prepend the package's
 * resource directory to a relative path before calling the library. The nested objects give
 * per-kind extension properties a receiver, such as Res.plurals.
 */
package ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi

@OptIn(InternalResourceApi::class)
internal object Res {
  /**
   * The path is relative to the package directory, so "values/plurals.commonMain.cvr" reaches the
   * file used in Plurals0_commonMain. The call suspends while the library reads it.
   */
  public suspend fun readBytes(path: String): ByteArray = org.jetbrains.compose.resources.readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources/$path")

  /**
   * resource path: "composeResources/ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources/$path"
   */
  public fun getUri(path: String): String = org.jetbrains.compose.resources.getResourceUri("composeResources/ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources/$path")

  /**
   * These objects have no members of their own and serve only as receivers for resource extension
   * properties.
   */
  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}
