/*
 * Res prefixes every relative path with
 * composeResources/aura.features.auth.presentation.generated.resources/ and either reads that file
 * or gives its URI. The five nested objects are empty.
 */
package aura.features.auth.presentation.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@ExperimentalResourceApi
internal object Res {
  @InternalResourceApi
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/aura.features.auth.presentation.generated.resources/$path")

  public fun getUri(path: String): String = getResourceUri("composeResources/aura.features.auth.presentation.generated.resources/$path")

  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}
