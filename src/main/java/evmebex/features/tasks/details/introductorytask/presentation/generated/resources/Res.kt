/*
 * Resolves this module's raw resources. readBytes and getUri put the module's composeResources
 * directory in front of a relative path, so "x/y.png" becomes
 * composeResources/evmebex.features.tasks.details.introductorytask.presentation.generated.resources/x/y.png,
 * and the empty nested objects act as receivers for extension accessors.
 */
package evmebex.features.tasks.details.introductorytask.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/evmebex.features.tasks.details.introductorytask.presentation.generated.resources/$path")

  public fun getUri(path: String): String =
      getResourceUri("composeResources/evmebex.features.tasks.details.introductorytask.presentation.generated.resources/$path")

  public object drawable

  public object string

  public object plurals

  public object array

  public object font
}
