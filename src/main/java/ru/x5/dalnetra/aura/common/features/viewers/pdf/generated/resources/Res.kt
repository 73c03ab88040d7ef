/*
 * Holds Res for the pdf viewer's generated resources. Nested objects group the resource kinds, and
 * readBytes and getUri prefix a relative path with this package's composeResources directory.
 */
package ru.x5.dalnetra.aura.common.features.viewers.pdf.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
internal object Res {
  public object drawable

  /**
   * Receiver for resource properties such as features_viewers_pdf__file, which are declared as
   * extensions in this package.
   */
  public object string

  public object array

  public object plurals

  public object font

  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.features.viewers.pdf.generated.resources/" + path)
  public fun getUri(path: String): String = getResourceUri("composeResources/ru.x5.dalnetra.aura.common.features.viewers.pdf.generated.resources/" + path)
}
