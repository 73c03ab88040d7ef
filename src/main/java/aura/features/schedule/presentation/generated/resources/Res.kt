/*
 * Resolves paths relative to this module's composeResources directory, either reading their bytes
 * in a suspend call or returning a URI. The path is appended unchanged, so it must be relative.
 * The nested objects are empty receivers for extension properties.
 */
package aura.features.schedule.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  @OptIn(InternalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/aura.features.schedule.presentation.generated.resources/$path")

  @OptIn(InternalResourceApi::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/aura.features.schedule.presentation.generated.resources/$path")

  public object string {
  }

  public object array {
  }

  public object plurals {
  }

  public object font {
  }

  public object drawable {
  }
}
