/*
 * Provides the resource accessor for this package. The nested kind objects hold no entries, and
 * both functions turn a relative path into a full bundled-resource path by prefixing a
 * composeResources folder named after the package.
 */
package ru.x5.dalnetra.aura.common.features.infobanner.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

/**
 * The opt-in lets this object call library functions that are marked as internal resource API.
 */
@OptIn(InternalResourceApi::class)
internal object Res {
  object drawable {
  }

  object string {
  }

  object array {
  }

  object plurals {
  }

  object font {
  }

  /**
   * Suspends while reading the file. For example, path img.png is read from composeResources/<this
   * package name>/img.png.
   */
  suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.features.infobanner.presentation.generated.resources/$path")

  fun getUri(path: String): String = getResourceUri("composeResources/ru.x5.dalnetra.aura.common.features.infobanner.presentation.generated.resources/$path")
}
