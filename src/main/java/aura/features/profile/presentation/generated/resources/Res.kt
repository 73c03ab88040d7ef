/*
 * Gives the profile module one entry point for raw resource bytes and URIs, each found by joining
 * the caller's relative path to this module's resource folder. The empty nested objects act as
 * receivers for the typed resource properties.
 */
package aura.features.profile.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

public object Res {
  @OptIn(InternalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/aura.features.profile.presentation.generated.resources/" + path)

  @OptIn(InternalResourceApi::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/aura.features.profile.presentation.generated.resources/" + path)

  public object drawable

  public object plurals

  public object string

  public object array

  public object font
}
