/*
 * Resolves files packaged under this module's composeResources folder and provides holder objects
 * that generated resource properties extend. readBytes and getUri both prepend the same folder
 * prefix to a relative path given by the caller.
 */
package brilerel.features.incomings.presentation.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  @ExperimentalResourceApi
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/brilerel.features.incomings.presentation.generated.resources/" + path)
  @ExperimentalResourceApi
  public fun getUri(path: String): String =
      getResourceUri("composeResources/brilerel.features.incomings.presentation.generated.resources/" + path)

  /**
   * These objects are namespaces only; Res.plurals gets its members from extension properties
   * declared in this package.
   */
  public object drawable {

  }

  public object string {

  }

  public object array {

  }

  public object plurals {

  }

  public object font {

  }
}
