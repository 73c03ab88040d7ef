package aura.features.main.processes.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

/**
 * Both helpers prepend the same root that the string entries use. Give paths relative to that
 * root; a leading slash would produce a double slash.
 */
@OptIn(InternalResourceApi::class)
public object Res {
  /**
   * Reads the bytes from a file resource.
   * The resource path needs to be in Unix-style, relative to this module's resource directory.
   *
   * Example usage:
   * `Res.readBytes(path = "files/data.json")`
   *
   * @param path The path to the resource, relative to this module's resource directory.
   * @return The raw bytes of the resource.
   */
  public suspend fun readBytes(path: String): kotlin.ByteArray = readResourceBytes(
    "composeResources/aura.features.main.processes.presentation.generated.resources/" + path
  )

  /**
   * Resolves a resource path into a platform-specific URI string.
   *
   * Example usage:
   * `Res.getUri(path = "files/data.json")`
   *
   * @param path The path to the resource, relative to this module's resource directory.
   * @return The platform-specific URI string pointing to the resource.
   */
  public fun getUri(path: String): kotlin.String = getResourceUri(
    "composeResources/aura.features.main.processes.presentation.generated.resources/" + path
  )

  /**
   * These empty objects hold no members and serve only as receivers for extension properties, for
   * example Res.string.all.
   */
  public object drawable

  public object string

  public object array

  public object plurals

  public object font
}
