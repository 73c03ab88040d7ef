/*
 * Builds, on first access, the tables that map each resource key of this module to its resource
 * object, one table per resource kind. Only the string table gets entries, filled by the
 * commonMain string collector. The drawable, string array, plural and font tables stay empty maps.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package dorvelio.common.generated.resources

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
 * The opt-in is needed because the collector is marked InternalResourceApi. Lazy runs it once, so
 * every later read gets the same filled map.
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
