/*
 * Groups resources into per-kind namespaces, none of which has members, and turns relative paths
 * into byte reads or URIs under one fixed resource directory.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.utils.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(ExperimentalResourceApi::class)
internal object Res {

  internal object drawable {
}

  internal object font {
}

  internal object string {
}

  internal object plurals {
}

  internal object array {
}

  /**
   * Both helpers prepend the same prefix, so a path such as icons/a.png resolves to icons/a.png
   * inside that directory; readBytes suspends while loading.
   */
  suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/ru.x5.dalnetra.platform.core.ui.decompose.utils.generated.resources/" + path)
  fun getUri(path: String): String = getResourceUri("composeResources/ru.x5.dalnetra.platform.core.ui.decompose.utils.generated.resources/" + path)
  }
