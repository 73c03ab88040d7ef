/*
 * Builds, lazily on first use, the name-to-resource maps for the header module. Only strings get
 * entries, added by the string collector in put order, so iteration runs notifications, profile,
 * team.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package aura.features.remain.header.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * No drawable collector runs for this module. This map, like those for arrays, plurals and fonts,
 * stays empty, and lookups in it return null.
 */
internal actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    val map = LinkedHashMap<String, DrawableResource>()
    map
}


internal actual val Res.allStringResources: Map<String, StringResource> by lazy {
    val map = LinkedHashMap<String, StringResource>()
    _collectCommonMainString0Resources(map)
    map
}


internal actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    val map = LinkedHashMap<String, StringArrayResource>()
    map
}


internal actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    val map = LinkedHashMap<String, PluralStringResource>()
    map
}


internal actual val Res.allFontResources: Map<String, FontResource> by lazy {
    val map = LinkedHashMap<String, FontResource>()
    map
}
