/*
 * Resolves resource paths under a fixed composeResources folder named after this package, either
 * reading a file's bytes in a coroutine or returning its URI as a string.
 */
package ru.x5.dalnetra.aura.common.feature.taskcomments.presentation.generated.resources

import java.io.IOException
import java.net.URISyntaxException
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes
import org.jetbrains.compose.resources.getResourceUri

@OptIn(InternalResourceApi::class)
internal object Res {
  /**
   * The path is appended after the slash as given, so "a/b.txt" reads
   * composeResources/<package>/a/b.txt.
   */
  suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.feature.taskcomments.presentation.generated.resources/$path")

  @Throws(IOException::class, URISyntaxException::class)
  fun getUri(path: String): String = getResourceUri("composeResources/ru.x5.dalnetra.aura.common.feature.taskcomments.presentation.generated.resources/$path")

  /**
   * All five nested objects are empty and declare no accessors.
   */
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
}
