/*
 * Supplies the actual Res map properties for the five resource kinds, each a lazily built
 * LinkedHashMap keyed by String. Only the string map is filled, through
 * _collectCommonMainString0Resources; the drawable, array, plural and font maps stay empty.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.features.viewers.pdf.generated.resources

import java.util.LinkedHashMap

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@OptIn(ExperimentalResourceApi::class)
private val drawableResourcesLazy by lazy {
    val map = LinkedHashMap<String, DrawableResource>()
    map
}

/**
 * Each getter returns the single cached map, so repeated reads do not rebuild it.
 */
internal actual val Res.allDrawableResources: Map<String, DrawableResource>
    get() = drawableResourcesLazy

/**
 * Filling happens inside the lazy block, so the collector runs once, on the first read of
 * allStringResources, and adds features_viewers_pdf__file before the map is handed out.
 */
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
private val stringResourcesLazy by lazy {
    val map = LinkedHashMap<String, StringResource>()
    _collectCommonMainString0Resources(map)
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
