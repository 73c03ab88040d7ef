/*
 * Builds, on first access, read-only maps from resource name to resource for drawables, strings,
 * string arrays, plural strings and fonts, each filled by a collector when one is called. Each map
 * is a LinkedHashMap, so iterating it follows the order in which the collector put its entries.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package aura.features.profile.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

internal actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    val map = LinkedHashMap<String, DrawableResource>()
    _collectCommonMainDrawable0Resources(map)
    map
}


internal actual val Res.allStringResources: Map<String, StringResource> by lazy {
    val map = LinkedHashMap<String, StringResource>()
    _collectCommonMainString0Resources(map)
    map
}


/**
 * No collector runs here, so this map, like the font map, stays empty and every lookup returns
 * null.
 */
internal actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    val map = LinkedHashMap<String, StringArrayResource>()
    map
}


internal actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    val map = LinkedHashMap<String, PluralStringResource>()
    _collectCommonMainPlurals0Resources(map)
    map
}


internal actual val Res.allFontResources: Map<String, FontResource> by lazy {
    val map = LinkedHashMap<String, FontResource>()
    map
}
