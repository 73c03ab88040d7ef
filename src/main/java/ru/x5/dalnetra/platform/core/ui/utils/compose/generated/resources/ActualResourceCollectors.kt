/*
 * Exposes name-keyed catalogues of drawables, strings, string arrays, plurals and fonts as
 * extension properties on Res. Each property reads from a private lazy delegate. On first read,
 * the delegate builds an empty mutable map, and every later read returns that same map. Callers
 * see it only as a read-only Map.
 */
package ru.x5.dalnetra.platform.core.ui.utils.compose.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Default lazy mode is synchronized, so concurrent first reads still create a single map. The
 * property below types it as Map, which hides the mutable type from callers.
 */
private val allDrawableResourcesDelegate =
    lazy {
        mutableMapOf<String, DrawableResource>()
    }

/**
 * The delegate is top-level rather than per receiver, so there is exactly one map per resource
 * kind.
 */
@OptIn(ExperimentalResourceApi::class)
val Res.allDrawableResources: Map<String, DrawableResource> by
    allDrawableResourcesDelegate

private val allStringResourcesDelegate =
    lazy {
        mutableMapOf<String, StringResource>()
    }

@OptIn(ExperimentalResourceApi::class)
val Res.allStringResources: Map<String, StringResource> by allStringResourcesDelegate

private val allStringArrayResourcesDelegate =
    lazy {
        mutableMapOf<String, StringArrayResource>()
    }

@OptIn(ExperimentalResourceApi::class)
val Res.allStringArrayResources: Map<String, StringArrayResource> by
    allStringArrayResourcesDelegate

private val allPluralStringResourcesDelegate =
    lazy {
        mutableMapOf<String, PluralStringResource>()
    }

@OptIn(ExperimentalResourceApi::class)
val Res.allPluralStringResources: Map<String, PluralStringResource> by
    allPluralStringResourcesDelegate

private val allFontResourcesDelegate =
    lazy {
        mutableMapOf<String, FontResource>()
    }

@OptIn(ExperimentalResourceApi::class)
val Res.allFontResources: Map<String, FontResource> by allFontResourcesDelegate
