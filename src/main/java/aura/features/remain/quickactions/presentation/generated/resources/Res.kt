/*
 * Resolves relative resource paths against this module's composeResources directory and provides
 * the empty per-kind objects that resource accessors extend.
 */
package aura.features.remain.quickactions.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

@OptIn(InternalResourceApi::class)
internal object Res {
  /**
   * Suspends while the bytes load; the path is taken relative to this module's resource directory.
   */
  suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/aura.features.remain.quickactions.presentation.generated.resources/$path")

  fun getUri(path: String): String = getResourceUri("composeResources/aura.features.remain.quickactions.presentation.generated.resources/$path")

  /**
   * Empty here; string accessors attach to the string object as extension properties.
   */
  public object drawable {
  }

  public object string {
  }

  public object plurals {
  }

  public object array {
  }

  public object font {
  }
}
