/*
 * Exposes one name-keyed map per resource kind for the ui Res object. Only the string map gets
 * entries, through the collector function; the other kinds stay empty.
 */
package evnetra.features.common.ui.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Built once on first read by lazy, and handed out as a read-only Map.
 */
val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
  mutableMapOf<String, DrawableResource>()
}

/**
 * The opt-in is required because the collector it calls is marked as internal resource API.
 */
@OptIn(InternalResourceApi::class)
val Res.allStringResources: Map<String, StringResource> by lazy {
  // apply passes the new map to the collector, which fills it with one entry per string, keyed by
  // its bare name.
  mutableMapOf<String, StringResource>().apply {
    _collectCommonMainString0Resources(this)
  }
}

val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
  mutableMapOf<String, StringArrayResource>()
}

val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
  mutableMapOf<String, PluralStringResource>()
}

val Res.allFontResources: Map<String, FontResource> by lazy {
  mutableMapOf<String, FontResource>()
}
