/*
 * Res turns a path relative to this package's compose resource folder into bytes or a URI through
 * the Compose resources library. Its nested category objects hold no members here.
 */
package ru.x5.aura.communication_information.aichat.aichat.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  public object array

  public object drawable

  public object font

  public object plurals

  public object string

  /**
   * Prefixes the path with the package folder and suspends while reading, so "files/a.txt" becomes
   * "composeResources/<this package>/files/a.txt".
   */
  @OptIn(ExperimentalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/ru.x5.aura.communication_information.aichat.aichat.generated.resources/$path")

  /**
   * Applies the same prefix as readBytes but returns a location string without suspending.
   */
  public fun getUri(path: String): String = getResourceUri("composeResources/ru.x5.aura.communication_information.aichat.aichat.generated.resources/$path")
}
