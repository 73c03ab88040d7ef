/*
 * Supplies Res with a name-keyed catalogue for each resource kind: drawables, strings, string
 * arrays, plurals and fonts. Each kind has a private, lazily built map and a matching extension
 * property on Res that returns it. Entries would be added in each map's apply block, but every
 * block here is empty, so every catalogue is empty and any lookup by name yields null.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.platform.core.ui.share.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * by lazy builds the map on first read, synchronized by default, and reuses that instance
 * afterwards.
 */
private val allDrawableResourcesMap: Map<String, DrawableResource> by lazy {
    mutableMapOf<String, DrawableResource>().apply {

    }
}

private val allStringResourcesMap: Map<String, StringResource> by lazy {
    mutableMapOf<String, StringResource>().apply {

    }
}

private val allStringArrayResourcesMap: Map<String, StringArrayResource> by lazy {
    mutableMapOf<String, StringArrayResource>().apply {

    }
}

private val allPluralStringResourcesMap: Map<String, PluralStringResource> by lazy {
    mutableMapOf<String, PluralStringResource>().apply {

    }
}

private val allFontResourcesMap: Map<String, FontResource> by lazy {
    mutableMapOf<String, FontResource>().apply {

    }
}

/**
 * Each getter hands out the shared lazy map itself, built on first access.
 */
internal actual val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesMap

internal actual val Res.allStringResources: Map<String, StringResource>
    get() = allStringResourcesMap

internal actual val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = allStringArrayResourcesMap

internal actual val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = allPluralStringResourcesMap

internal actual val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesMap
