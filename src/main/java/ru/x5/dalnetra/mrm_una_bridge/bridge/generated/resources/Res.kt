/*
 * Serves as the entry point for this module's packaged resources: nested objects group accessors
 * by kind (all empty here), while readBytes and getUri resolve a relative path under this
 * package's composeResources folder.
 */
package ru.x5.dalnetra.mrm_una_bridge.bridge.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
object Res {
  public object drawable {
  }

  public object string {
  }

  @OptIn(ExperimentalResourceApi::class)
  public object font {
  }

  @InternalResourceApi
  public object plurals {
  }

  @InternalResourceApi
  public object array {
  }

  /**
   * Suspends while the bytes load; for example, "files/a.bin" is looked up inside this package's
   * folder.
   */
  @OptIn(ExperimentalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/ru.x5.dalnetra.mrm_una_bridge.bridge.generated.resources/$path")

  @OptIn(ExperimentalResourceApi::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/ru.x5.dalnetra.mrm_una_bridge.bridge.generated.resources/$path")
}
