/*
 * Exposes, as extension properties on Res, maps from a key string to each kind of Compose
 * resource: drawables, strings, string arrays, plurals and fonts. Each map is built lazily on
 * first read and then reused for every later read. Only the string map gets entries, from
 * _collectCommonMainString0Resources; the other four stay empty.
 */
package ru.x5.dalnetra.aura.common.features.printv2.settings.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

private val drawableResourceMap: Map<String, DrawableResource> by lazy {
    mutableMapOf<String, DrawableResource>()
}

public val Res.allDrawableResources: Map<String, DrawableResource>
    get() = drawableResourceMap

private val stringResourceMap: Map<String, StringResource> by lazy {
    val map = mutableMapOf<String, StringResource>()
    // The collector fills the fresh mutable map in place, and the map is then handed out only as a
    // read-only Map.
    _collectCommonMainString0Resources(map)
    map
}

public val Res.allStringResources: Map<String, StringResource>
    get() = stringResourceMap

private val stringArrayResourceMap: Map<String, StringArrayResource> by lazy {
    mutableMapOf<String, StringArrayResource>()
}

public val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = stringArrayResourceMap

private val pluralStringResourceMap: Map<String, PluralStringResource> by lazy {
    mutableMapOf<String, PluralStringResource>()
}

public val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = pluralStringResourceMap

private val fontResourceMap: Map<String, FontResource> by lazy {
    mutableMapOf<String, FontResource>()
}

public val Res.allFontResources: Map<String, FontResource>
    get() = fontResourceMap
