/*
 * Exposes, for each resource kind, a map from resource key to resource object for this package's
 * Res. Each map is built on first read and reused after that. Only the string map is passed
 * through a collector, _collectCommonMainString0Resources. The drawable, string array, plural and
 * font maps stay empty, so any lookup in them returns null.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package evmebex.features.processes.writeoffv2.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

private val allDrawableResourcesDelegate = lazy {
    mutableMapOf<String, DrawableResource>()
}
public actual val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesDelegate

/**
 * The collector receives the new map inside apply, before lazy publishes it. Any entries it adds
 * are therefore present on the very first read of allStringResources.
 */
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

private val allPluralStringResourcesDelegate = lazy {
    mutableMapOf<String, PluralStringResource>()
}
public actual val Res.allPluralStringResources: Map<String, PluralStringResource> by
        allPluralStringResourcesDelegate

private val allFontResourcesDelegate = lazy {
    mutableMapOf<String, FontResource>()
}
public actual val Res.allFontResources: Map<String, FontResource> by allFontResourcesDelegate
