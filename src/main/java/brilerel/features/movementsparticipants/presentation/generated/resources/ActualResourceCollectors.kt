/*
 * Gives Res the same five lazily built registries as the other package. Here the string registry
 * is filled on first access by the commonMain string collector, so it holds seven entries; the
 * other four stay empty.
 */
package brilerel.features.movementsparticipants.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

private val allDrawableResourcesDelegate by lazy { LinkedHashMap<String, DrawableResource>() }
internal val Res.allDrawableResources: Map<String, DrawableResource> get() = allDrawableResourcesDelegate

/**
 * OptIn is required because the collector is marked InternalResourceApi. Because also runs inside
 * the lazy block, the map is filled exactly once before any reader gets it, and it keeps the
 * collector's insertion order.
 */
@OptIn(InternalResourceApi::class)
private val allStringResourcesDelegate by lazy { LinkedHashMap<String, StringResource>().also { _collectCommonMainString0Resources(
      it) } }
/**
 * The registry is exposed as a read-only Map, so callers cannot add or remove entries.
 */
internal val Res.allStringResources: Map<String, StringResource> get() = allStringResourcesDelegate

private val allStringArrayResourcesDelegate by lazy { LinkedHashMap<String, StringArrayResource>() }
internal val Res.allStringArrayResources: Map<String, StringArrayResource> get() = allStringArrayResourcesDelegate

private val allPluralStringResourcesDelegate by lazy { LinkedHashMap<String, PluralStringResource>() }
internal val Res.allPluralStringResources: Map<String, PluralStringResource> get() = allPluralStringResourcesDelegate

private val allFontResourcesDelegate by lazy { LinkedHashMap<String, FontResource>() }
internal val Res.allFontResources: Map<String, FontResource> get() = allFontResourcesDelegate
