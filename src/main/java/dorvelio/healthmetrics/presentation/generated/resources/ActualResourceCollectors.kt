/*
 * Builds, on first read, this presentation module's tables that map resource keys to resource
 * objects, one table per resource kind. The drawable, string array, plural and font tables are
 * empty maps. The string table is filled by this package's own _collectCommonMainString0Resources,
 * which is separate from the common module's function of the same name because each lives in its
 * own package.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package dorvelio.healthmetrics.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

internal actual val Res.allDrawableResources:
    Map<String, DrawableResource> by lazy {
  val map = mutableMapOf<String, DrawableResource>()
  return@lazy map
}

/**
 * Lazy delegation runs the collector on the first read only and keeps the resulting map for all
 * later reads.
 */
@OptIn(InternalResourceApi::class)
internal actual val Res.allStringResources:
    Map<String, StringResource> by lazy {
  val map = mutableMapOf<String, StringResource>()
  _collectCommonMainString0Resources(map)
  return@lazy map
}

internal actual val Res.allStringArrayResources:
    Map<String, StringArrayResource> by lazy {
  val map = mutableMapOf<String, StringArrayResource>()
  return@lazy map
}

internal actual val Res.allPluralStringResources:
    Map<String, PluralStringResource> by lazy {
  val map = mutableMapOf<String, PluralStringResource>()
  return@lazy map
}

internal actual val Res.allFontResources:
    Map<String, FontResource> by lazy {
  val map = mutableMapOf<String, FontResource>()
  return@lazy map
}
