/*
 * Entry object for this module's Compose resources. Paths given to readBytes and getUri are
 * resolved under the MD root, and the nested objects act as receivers for the resource accessor
 * extension properties.
 */
package ru.x5.dalnetra.aura.common.features.webPortal.presentation.generated.resources

import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

private const val MD = "composeResources/ru.x5.dalnetra.aura.common.features.webPortal.presentation.generated.resources/"

@kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal object Res {
  @kotlin.OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
  suspend fun readBytes(path: String): ByteArray = readResourceBytes(MD + path)

  /**
   * Empty; string accessors are attached to it as extension properties.
   */
  internal object string

  internal object drawable

  internal object font

  internal object array

  internal object plurals

  fun getUri(path: String): String = getResourceUri(MD + path)
}
