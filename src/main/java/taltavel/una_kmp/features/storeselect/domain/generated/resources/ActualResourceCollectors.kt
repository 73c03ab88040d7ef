/*
 * Supplies the platform-side lookup maps that index this module's Compose resources by name, one
 * map per resource kind: drawables, strings, string arrays, plurals and fonts. Each map is built
 * inside a private lazy delegate the first time its Res extension property is read, and every
 * later read gets the same map back. All five maps here are empty, so any lookup by name returns
 * null.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package taltavel.una_kmp.features.storeselect.domain.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The lazy block runs once, on the first read of Res.allDrawableResources; later reads reuse the
 * map it built.
 */
private val allDrawableResourcesDelegate: Lazy<Map<String, DrawableResource>> = lazy {
    mutableMapOf(

    )
}

/**
 * The property is typed as a read-only Map, so callers cannot add entries even though the backing
 * map is mutable.
 */
internal actual val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesDelegate

private val allStringResourcesDelegate: Lazy<Map<String, StringResource>> = lazy {
    mutableMapOf(

    )
}

internal actual val Res.allStringResources: Map<String, StringResource> by allStringResourcesDelegate

private val allStringArrayResourcesDelegate: Lazy<Map<String, StringArrayResource>> = lazy {
    mutableMapOf(

    )
}

internal actual val Res.allStringArrayResources: Map<String, StringArrayResource> by
        allStringArrayResourcesDelegate

private val allPluralStringResourcesDelegate: Lazy<Map<String, PluralStringResource>> = lazy {
    mutableMapOf(

    )
}

internal actual val Res.allPluralStringResources: Map<String, PluralStringResource> by
        allPluralStringResourcesDelegate

private val allFontResourcesDelegate: Lazy<Map<String, FontResource>> = lazy {
    mutableMapOf(

    )
}

internal actual val Res.allFontResources: Map<String, FontResource> by allFontResourcesDelegate
