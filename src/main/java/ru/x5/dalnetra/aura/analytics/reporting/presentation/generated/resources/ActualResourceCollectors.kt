/*
 * Keeps one name-keyed lookup table per resource kind and exposes each through a read-only
 * extension property on Res. Every table is built on first access and then reused. Only the string
 * and plural tables get entries: the string table is handed in turn to eight collector functions,
 * and the plural table to one. The drawable, string-array and font tables stay empty.
 */
package ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@InternalResourceApi
private val drawableResourcesMap: Map<String, DrawableResource> by lazy {
    mutableMapOf()
}

@InternalResourceApi
private val stringResourcesMap: Map<String, StringResource> by lazy {
    // The collectors all write into the same map, in the order listed. Any key written twice keeps
    // whichever value was put last.
    mutableMapOf<String, StringResource>().apply {
        _collectCommonMainString0Resources(this)
        _collectCommonMainString1Resources(this)
        _collectCommonMainString2Resources(this)
        _collectCommonMainString3Resources(this)
        _collectCommonMainString4Resources(this)
        _collectCommonMainString5Resources(this)
        _collectCommonMainString6Resources(this)
        _collectCommonMainString7Resources(this)
    }
}

@InternalResourceApi
private val stringArrayResourcesMap: Map<String, StringArrayResource> by lazy {
    // Left empty, so lookups in this table return null for every name.
    mutableMapOf()
}

@InternalResourceApi
private val pluralStringResourcesMap: Map<String, PluralStringResource> by lazy {
    // Filled only by the plurals collector, which puts goods_stock_days_count under its own name.
    mutableMapOf<String, PluralStringResource>().apply {
        _collectCommonMainPlurals0Resources(this)
    }
}

@InternalResourceApi
private val fontResourcesMap: Map<String, FontResource> by lazy {
    mutableMapOf()
}

@InternalResourceApi
internal val Res.allDrawableResources: Map<String, DrawableResource> get() = drawableResourcesMap

@InternalResourceApi
internal val Res.allStringResources: Map<String, StringResource> get() = stringResourcesMap

@InternalResourceApi
internal val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = stringArrayResourcesMap

@InternalResourceApi
internal val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = pluralStringResourcesMap

@InternalResourceApi
internal val Res.allFontResources: Map<String, FontResource> get() = fontResourcesMap
