/*
 * Resolves resource paths relative to this module's fixed composeResources folder, either reading
 * the bytes or returning a URI. The nested kind objects are empty namespaces.
 */
package ru.x5.aura.mgk.root.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(ExperimentalResourceApi::class)
public object Res {
  /**
   * The path is appended unchanged, so "files/a.txt" becomes
   * "composeResources/ru.x5.aura.mgk.root.generated.resources/files/a.txt".
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/ru.x5.aura.mgk.root.generated.resources/$path")

  public fun getUri(path: String): String =
      getResourceUri("composeResources/ru.x5.aura.mgk.root.generated.resources/$path")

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
}
