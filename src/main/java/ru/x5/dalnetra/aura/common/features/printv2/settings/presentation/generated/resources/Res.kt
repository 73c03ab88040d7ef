/*
 * Groups resource accessors under Res, with an empty holder for each resource kind, and resolves
 * raw files by joining a relative path onto this module's composeResources folder.
 */
package ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources

import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  public object drawable {
  }

  public object font {
  }

  public object string {
  }

  public object plurals {
  }

  public object array {
  }

  /**
   * The prefix already ends in a slash, so path should be relative, such as "files/a.txt".
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources/" + path)

  public fun getUri(path: String): String =
      getResourceUri("composeResources/ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources/" + path)
}
