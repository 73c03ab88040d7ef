/*
 * Entry point for this module's resources. getUri and readBytes add the module's composeResources
 * directory in front of a relative path, and the empty nested objects serve as receivers for
 * extension properties of each kind, such as Res.drawable.ic_cyclone.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.splash.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  /**
   * For example, getUri("drawable/ic_cyclone.xml") resolves the path
   * composeResources/aura.features.splash.presentation.generated.resources/drawable/ic_cyclone.xml.
   */
  public fun getUri(path: String): String = getResourceUri("composeResources/aura.features.splash.presentation.generated.resources/$path")

  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/aura.features.splash.presentation.generated.resources/$path")

  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}
