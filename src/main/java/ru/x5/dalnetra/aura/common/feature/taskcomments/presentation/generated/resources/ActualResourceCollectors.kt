/*
 * Exposes five read-only maps of resources keyed by name, one for each resource kind, as extension
 * properties on Res. Each map is built lazily on its first read through a kotlin.lazy delegate and
 * is then reused. Only the string map gets entries, which _collectCommonMainString0Resources adds;
 * the drawable, string-array, plural and font maps stay empty. The file-level suppression silences
 * the ACTUAL_WITHOUT_EXPECT diagnostic for these actual properties.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.feature.taskcomments.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * kotlin.lazy uses synchronized initialization by default, so concurrent first reads build this
 * map only once.
 */
private val allStringResourcesDelegate = kotlin.lazy {
    buildMap<String, StringResource> {
        // The map builder passes itself as the receiver, so the collector writes straight into the
        // map being built.
        _collectCommonMainString0Resources(this)
    }
}

private val allDrawableResourcesDelegate = kotlin.lazy {
    buildMap<String, DrawableResource> {
    }
}

private val allStringArrayResourcesDelegate = kotlin.lazy {
    buildMap<String, StringArrayResource> {
    }
}

private val allPluralStringResourcesDelegate = kotlin.lazy {
    buildMap<String, PluralStringResource> {
    }
}

private val allFontResourcesDelegate = kotlin.lazy {
    buildMap<String, FontResource> {
    }
}

/**
 * Delegating with by reads the lazy value, so every access returns the same map instance.
 */
internal actual val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesDelegate

internal actual val Res.allStringResources: Map<String, StringResource> by allStringResourcesDelegate

internal actual val Res.allPluralStringResources: Map<String, PluralStringResource> by allPluralStringResourcesDelegate

internal actual val Res.allStringArrayResources: Map<String, StringArrayResource> by allStringArrayResourcesDelegate

internal actual val Res.allFontResources: Map<String, FontResource> by allFontResourcesDelegate
