/*
 * Res joins relative paths to one fixed root folder to read resource bytes or build a resource
 * URI. Its empty nested objects serve as receivers for per-kind accessors.
 */
package evmebex.features.tasks.details.common.presentation.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

@OptIn(ExperimentalResourceApi::class)
internal object Res {
  private const val ROOT_SEGMENT: String =
      "composeResources/evmebex.features.tasks.details.common.presentation.generated.resources/"


  /**
   * For example, path "files/a.txt" is read from ROOT_SEGMENT followed by "files/a.txt".
   */
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes(ROOT_SEGMENT +
      path)


  public fun getUri(path: String): String = getResourceUri(ROOT_SEGMENT + path)

  public object drawable

  public object string

  public object array

  public object plurals

  public object font
}
