/*
 * Res resolves relative paths against
 * composeResources/aura.features.auth.keycloak.presentation.generated.resources/ and returns
 * either the file's bytes or its URI. Its nested array, drawable, font, plurals and string objects
 * are empty.
 */
package aura.features.auth.keycloak.presentation.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@ExperimentalResourceApi
internal object Res {
  /**
   * Suspends until the bytes are read. path is appended after the slash unchanged, so "a.png"
   * reads a.png in that folder.
   */
  @InternalResourceApi
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/aura.features.auth.keycloak.presentation.generated.resources/$path")

  public fun getUri(path: String): String =
      getResourceUri("composeResources/aura.features.auth.keycloak.presentation.generated.resources/$path")

  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}
