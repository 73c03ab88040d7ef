/*
 * Res maps a relative path into this package's compose resource folder and reads its bytes or
 * builds its URI. None of the nested category objects declares any members.
 */
package ru.x5.aura.communication_information.webview.presentation.generated.resources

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
   * Suspends while the library loads the file found at the prefixed path, for example
   * "composeResources/<this package>/files/a.txt" for "files/a.txt".
   */
  @OptIn(ExperimentalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/ru.x5.aura.communication_information.webview.presentation.generated.resources/$path")

  /**
   * Uses the same folder prefix but returns the location string instead of reading the file.
   */
  public fun getUri(path: String): String = getResourceUri("composeResources/ru.x5.aura.communication_information.webview.presentation.generated.resources/$path")
}
