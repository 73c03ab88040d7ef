/*
 * Res is the entry point for this module's resources: both functions put the module's
 * composeResources folder in front of the given path, and the empty nested objects serve as
 * receivers for extension properties.
 */
package aura.features.notifications.root.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  /**
   * Suspends while the bytes are read; the path is appended exactly as given, with no separator
   * added.
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/aura.features.notifications.root.presentation.generated.resources/" + path)


  public fun getUri(path: String): String =
      getResourceUri("composeResources/aura.features.notifications.root.presentation.generated.resources/" + path)

  public object array
  public object drawable
  public object font
  public object plurals
  public object string
  }
