/*
 * Roots every resource of this feature at one package-specific directory. readBytes and getUri
 * prepend that directory to a relative path. The empty nested objects act as receivers that
 * resource properties such as Res.string.title extend.
 */
package aura.features.vpnlock.presentation.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(ExperimentalResourceApi::class)
internal object Res {
  /**
   * Suspends while the bytes load. A path such as "drawable/lock.png" resolves under this
   * package's composeResources directory.
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/aura.features.vpnlock.presentation.generated.resources/$path")

  public fun getUri(path: String): String =
      getResourceUri("composeResources/aura.features.vpnlock.presentation.generated.resources/$path")

  internal object array

  internal object drawable

  internal object font

  internal object plurals

  internal object string
}
