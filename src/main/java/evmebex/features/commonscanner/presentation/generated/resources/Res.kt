/*
 * Gives the presentation resources their own root under composeResources. As a result, readBytes
 * and getUri here resolve paths in a different directory from the sibling package's Res. The empty
 * nested objects only carry extension accessors.
 */
package evmebex.features.commonscanner.presentation.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

/**
 * Differs from the sibling prefix only by the presentation segment. Mixing up the two Res objects
 * would point a path at the wrong directory.
 */
private const val MD: String = "composeResources/evmebex.features.commonscanner.presentation.generated.resources/"

@OptIn(ExperimentalResourceApi::class)
internal object Res {
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes(MD + path)

  public fun getUri(path: String): String = getResourceUri(MD + path)

  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}
