package taltavel.una_kmp.features.processes.markingcheck.presentation.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
internal object Res {
  @OptIn(ExperimentalResourceApi::class)
  internal object string {
  }

  @OptIn(ExperimentalResourceApi::class)
  internal object array {
  }

  @OptIn(ExperimentalResourceApi::class)
  internal object plurals {
  }

  @OptIn(ExperimentalResourceApi::class)
  internal object drawable {
  }

  @OptIn(ExperimentalResourceApi::class)
  internal object font {
  }

  /**
   * The path is joined onto this package's resource folder without any checks, so it must be
   * relative to that folder.
   */
  public suspend inline fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/taltavel.una_kmp.features.processes.markingcheck.presentation.generated.resources/$path")

  /**
   * Uses the same prefix as readBytes, so a given path resolves to the same file in both.
   */
  public inline fun getUri(path: String): String =
      getResourceUri("composeResources/taltavel.una_kmp.features.processes.markingcheck.presentation.generated.resources/$path")
}
