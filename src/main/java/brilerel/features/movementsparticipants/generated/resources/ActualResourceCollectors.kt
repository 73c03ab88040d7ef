/*
 * Gives Res five read-only registries keyed by name, one for each resource kind: drawables,
 * strings, string arrays, plurals and fonts. Nothing in this package fills them, so every registry
 * here reads as an empty map.
 */
package brilerel.features.movementsparticipants.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The lazy delegate creates its LinkedHashMap once, on first read, and every later read of the
 * matching extension property returns that same instance.
 */
private val allDrawableResourcesDelegate by lazy { LinkedHashMap<String, DrawableResource>() }
internal val Res.allDrawableResources: Map<String, DrawableResource> get() = allDrawableResourcesDelegate

private val allStringResourcesDelegate by lazy { LinkedHashMap<String, StringResource>() }
internal val Res.allStringResources: Map<String, StringResource> get() = allStringResourcesDelegate

private val allStringArrayResourcesDelegate by lazy { LinkedHashMap<String, StringArrayResource>() }
internal val Res.allStringArrayResources: Map<String, StringArrayResource> get() = allStringArrayResourcesDelegate

private val allPluralStringResourcesDelegate by lazy { LinkedHashMap<String, PluralStringResource>() }
internal val Res.allPluralStringResources: Map<String, PluralStringResource> get() = allPluralStringResourcesDelegate

private val allFontResourcesDelegate by lazy { LinkedHashMap<String, FontResource>() }
internal val Res.allFontResources: Map<String, FontResource> get() = allFontResourcesDelegate
