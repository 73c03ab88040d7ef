/*
 * Supplies the actual Res map properties for drawables, strings, string arrays, plurals and fonts.
 * Each one is backed by its own lazily built LinkedHashMap keyed by String. No entries are added
 * to any of the five maps, so every lookup through them finds nothing.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.features.viewers.html.generated.resources

import java.util.LinkedHashMap

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The lazy delegate builds the map once, on first read, and the getter below returns that same
 * instance on every later access.
 */
@OptIn(ExperimentalResourceApi::class)
private val drawableResourcesLazy by lazy {
    val map = LinkedHashMap<String, DrawableResource>()
    map
}

/**
 * Declared as a read-only Map, so callers see the collection without its LinkedHashMap mutators.
 */
internal actual val Res.allDrawableResources: Map<String, DrawableResource>
    get() = drawableResourcesLazy

@OptIn(ExperimentalResourceApi::class)
private val stringResourcesLazy by lazy {
    val map = LinkedHashMap<String, StringResource>()
    map
}

internal actual val Res.allStringResources: Map<String, StringResource>
    get() = stringResourcesLazy

@OptIn(ExperimentalResourceApi::class)
private val stringArrayResourcesLazy by lazy {
    val map = LinkedHashMap<String, StringArrayResource>()
    map
}

internal actual val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = stringArrayResourcesLazy

@OptIn(ExperimentalResourceApi::class)
private val pluralStringResourcesLazy by lazy {
    val map = LinkedHashMap<String, PluralStringResource>()
    map
}

internal actual val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = pluralStringResourcesLazy

@OptIn(ExperimentalResourceApi::class)
private val fontResourcesLazy by lazy {
    val map = LinkedHashMap<String, FontResource>()
    map
}

internal actual val Res.allFontResources: Map<String, FontResource>
    get() = fontResourcesLazy
