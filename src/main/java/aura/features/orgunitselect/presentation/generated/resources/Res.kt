package aura.features.orgunitselect.presentation.generated.resources

import java.io.IOException
import java.net.URISyntaxException
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

/**
 * Access point to the generated compose resources of this module.
 */
@OptIn(InternalResourceApi::class)
object Res {
  /**
   * Reads the bytes of a resource of this module.
   *
   * @param path of the resource relative to composeResources/<package>/ directory.
   * @return bytes of resource represented by [path].
   *
   */
  suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/aura.features.orgunitselect.presentation.generated.resources/$path")

  /**
   * Gets the Uri of a resource of this module.
   *
   * @param path of the resource relative to composeResources/<package>/ directory.
   * @return Uri of the resources represented by [path].
   *
   */
  @Throws(IOException::class, URISyntaxException::class)
  fun getUri(path: String): String = getResourceUri("composeResources/aura.features.orgunitselect.presentation.generated.resources/$path")

  /**
   * Empty namespaces that the resource properties attach to as extensions, as in Res.string.apply.
   * Removing one breaks every property declared on it. Paths passed to readBytes or getUri are
   * appended after this module's composeResources prefix.
   */
  object drawable
  object string
  object plurals
  object array
  object font
}
