/*
 * Declares the Res object of Compose resources for this module, with empty nested objects for each
 * resource kind. readBytes and getUri resolve a path under this module's composeResources prefix.
 */
package ru.x5.dalnetra.aura.common.features.scanner.common.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

@InternalResourceApi
public object Res {
  @InternalResourceApi
  public object drawable

  @InternalResourceApi
  public object string

  @InternalResourceApi
  public object array

  @InternalResourceApi
  public object plurals

  @InternalResourceApi
  public object font

  /**
   * The path is appended to the fixed prefix as is. For example, "drawable/a.png" becomes
   * "composeResources/<this package>/drawable/a.png".
   */
  @InternalResourceApi
  public suspend fun readBytes(path: String): ByteArray =
    readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.features.scanner.common.presentation.generated.resources/" + path)

  /**
   * Builds the same prefixed path as readBytes, but returns a URI string without suspending.
   */
  @InternalResourceApi
  public fun getUri(path: String): String =
    getResourceUri("composeResources/ru.x5.dalnetra.aura.common.features.scanner.common.presentation.generated.resources/" + path)
}
