/*
 * Resolves this module's raw resources by putting its composeResources directory in front of a
 * relative path for readBytes and getUri. The empty nested objects are receivers for the
 * Res.string and Res.plurals extension properties.
 */
package evmebex.features.tasks.details.local.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/evmebex.features.tasks.details.local.presentation.generated.resources/$path")

  public fun getUri(path: String): String =
      getResourceUri("composeResources/evmebex.features.tasks.details.local.presentation.generated.resources/$path")

  public object drawable

  public object string

  public object plurals

  public object array

  public object font
}
