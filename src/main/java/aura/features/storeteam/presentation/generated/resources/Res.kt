/*
 * Resource entry point for the storeteam module, shaped like the splash module's Res but with its
 * own directory prefix. Because of that prefix, a relative path given here resolves only inside
 * this module's folder.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.storeteam.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  public fun getUri(path: String): String = getResourceUri("composeResources/aura.features.storeteam.presentation.generated.resources/$path")

  /**
   * Suspends while it reads, so it must be called from a coroutine, and it returns the whole file
   * as one byte array.
   */
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/aura.features.storeteam.presentation.generated.resources/$path")

  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}
