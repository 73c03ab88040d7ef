/*
 * Backs the bell module's Res object with one lazily built name-to-resource map per resource kind;
 * every map here starts empty and nothing in this file fills it, so any lookup by name misses.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package aura.features.notifications.bell.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The lazy delegate builds the map once, on first read, and hands back that same instance on every
 * later read.
 */
public actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    emptyMap<String, DrawableResource>().toMutableMap()
}

public actual val Res.allStringResources: Map<String, StringResource> by lazy {
    emptyMap<String, StringResource>().toMutableMap()
}

public actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    emptyMap<String, StringArrayResource>().toMutableMap()
}

public actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    emptyMap<String, PluralStringResource>().toMutableMap()
}

public actual val Res.allFontResources: Map<String, FontResource> by lazy {
    emptyMap<String, FontResource>().toMutableMap()
}
