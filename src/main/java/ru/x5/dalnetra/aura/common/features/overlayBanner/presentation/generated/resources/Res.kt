/*
 * Acts as the resource namespace for this module. Its empty nested objects serve as receivers for
 * per-kind extension properties, and two helpers turn a path relative to the module's resource
 * folder into bytes or a URI.
 */
@file:OptIn(InternalResourceApi::class)

package ru.x5.dalnetra.aura.common.features.overlaybanner.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  public object array {
  }

  public object drawable {
  }

  public object font {
  }

  public object plurals {
  }

  public object string {
  }

  /**
   * The prefix here matches MD in the string declarations, so both resolve against the same
   * folder.
   */
  public suspend fun readBytes(path: String): ByteArray = readResourceBytes(
      "composeResources/ru.x5.dalnetra.aura.common.features.overlaybanner.presentation.generated.resources/" + path)

  public fun getUri(path: String): String = getResourceUri(
      "composeResources/ru.x5.dalnetra.aura.common.features.overlaybanner.presentation.generated.resources/" + path)
}
