/*
 * Builds this package's key-to-resource maps lazily, one per resource kind, and shares each map
 * across all reads after the first. The string map goes to _collectCommonMainString0Resources. The
 * plural map goes to _collectCommonMainPlurals0Resources, which puts the products-count plural
 * under its bare key. The drawable, string array and font maps stay empty, so lookups in them
 * return null.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package evmebex.features.processes.promocalendar.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

private val allDrawableResourcesDelegate = lazy {
    mutableMapOf<String, DrawableResource>()
}
public actual val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesDelegate

private val allStringResourcesDelegate = lazy {
    mutableMapOf<String, StringResource>().apply {
        _collectCommonMainString0Resources(this)
    }
}
public actual val Res.allStringResources: Map<String, StringResource> by allStringResourcesDelegate

private val allStringArrayResourcesDelegate = lazy {
    mutableMapOf<String, StringArrayResource>()
}
public actual val Res.allStringArrayResources: Map<String, StringArrayResource> by allStringArrayResourcesDelegate

/**
 * Building this map also initialises the lazy
 * Res.plurals.features_processes_promo_calendar__products_count accessor, because the collector
 * reads that property in order to store it.
 */
private val allPluralStringResourcesDelegate = lazy {
    mutableMapOf<String, PluralStringResource>().apply {
        _collectCommonMainPlurals0Resources(this)
    }
}
public actual val Res.allPluralStringResources: Map<String, PluralStringResource> by
        allPluralStringResourcesDelegate

private val allFontResourcesDelegate = lazy {
    mutableMapOf<String, FontResource>()
}
public actual val Res.allFontResources: Map<String, FontResource> by allFontResourcesDelegate
