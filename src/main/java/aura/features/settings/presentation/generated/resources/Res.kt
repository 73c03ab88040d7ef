/*
 * Root object for the settings module's generated resources. readBytes and getUri prepend the
 * module's composeResources directory to a relative path. The nested objects serve as receivers
 * for the per-kind extension properties.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.settings.presentation.generated.resources

import java.io.IOException
import java.net.URISyntaxException
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  /**
   * Suspends because readResourceBytes is a suspending call; path is appended right after the
   * prefix's trailing slash, so a leading slash would give a double slash.
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/aura.features.settings.presentation.generated.resources/" + path)

  /**
   * Declares these checked exceptions for Java callers, since Kotlin itself does not enforce them.
   */
  @Throws(IOException::class, URISyntaxException::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/aura.features.settings.presentation.generated.resources/" + path)

  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}
