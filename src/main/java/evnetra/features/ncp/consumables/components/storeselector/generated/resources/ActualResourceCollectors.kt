/*
 * Builds lookup tables that map a resource key to its resource object, one per resource kind on
 * Res, each created once on first read through a lazy delegate and exposed as a read-only Map.
 * Only the string table gets entries, filled by _collectCommonMainString0Resources. The drawable,
 * string-array, plural and font tables start empty, and nothing here adds to them.
 */
@file:OptIn(InternalResourceApi::class)

package evnetra.features.ncp.consumables.components.storeselector.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

internal val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesDelegate.value
private val allDrawableResourcesDelegate: Lazy<MutableMap<String, DrawableResource>> = lazy { mutableMapOf() }
internal val Res.allStringResources: Map<String, StringResource>
    get() = allStringResourcesDelegate.value
/**
 * On first read the collector fills the map. Because it reads every string property, it creates
 * each lazily built StringResource at once, and later reads return this same map.
 */
private val allStringResourcesDelegate: Lazy<MutableMap<String, StringResource>> = lazy {
    val map = mutableMapOf<String, StringResource>()
    _collectCommonMainString0Resources(map)
    map
}
internal val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = allStringArrayResourcesDelegate.value
private val allStringArrayResourcesDelegate: Lazy<MutableMap<String, StringArrayResource>> = lazy { mutableMapOf() }
internal val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = allPluralStringResourcesDelegate.value
private val allPluralStringResourcesDelegate: Lazy<MutableMap<String, PluralStringResource>> = lazy { mutableMapOf() }
internal val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesDelegate.value
private val allFontResourcesDelegate: Lazy<MutableMap<String, FontResource>> = lazy { mutableMapOf() }
