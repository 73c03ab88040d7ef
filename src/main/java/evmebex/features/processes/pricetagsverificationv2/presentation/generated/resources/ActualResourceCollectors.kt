/*
 * Exposes, for each resource kind, a map from resource key to resource object for this package's
 * Res. Each map is built on first read and then reused. Only the string map is handed to a
 * collector, _collectCommonMainString0Resources, before it is published. The drawable, string
 * array, plural and font maps stay empty, so any lookup in them returns null.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The lazy sits in a private top-level val, so every read of the extension property shares one
 * map. The receiver is never used, and lazy's default synchronized mode builds the map once even
 * under concurrent first reads.
 */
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

private val allPluralStringResourcesDelegate = lazy {
    mutableMapOf<String, PluralStringResource>()
}
public actual val Res.allPluralStringResources: Map<String, PluralStringResource> by allPluralStringResourcesDelegate

private val allFontResourcesDelegate = lazy {
    mutableMapOf<String, FontResource>()
}
public actual val Res.allFontResources: Map<String, FontResource> by allFontResourcesDelegate
