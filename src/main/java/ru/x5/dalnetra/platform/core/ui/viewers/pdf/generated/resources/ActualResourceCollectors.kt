/*
 * Exposes lookup tables from resource name to resource, one per resource kind, each a
 * LinkedHashMap built lazily once on first access. Only the string table is filled, by
 * _collectCommonMainString0Resources. The drawable, string-array, plural and font tables stay
 * empty.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.platform.core.ui.viewers.pdf.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

public actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    kotlin.collections.LinkedHashMap<kotlin.String, DrawableResource>()
}

/**
 * The collector is marked internal resource API, so calling it needs this opt-in.
 */
@OptIn(InternalResourceApi::class)
public actual val Res.allStringResources: Map<String, StringResource> by lazy {
    // LinkedHashMap keeps insertion order, so description comes before title.
    val map = kotlin.collections.LinkedHashMap<kotlin.String, StringResource>()
    _collectCommonMainString0Resources(map)
    return@lazy map
}

public actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    kotlin.collections.LinkedHashMap<kotlin.String, StringArrayResource>()
}

public actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    kotlin.collections.LinkedHashMap<kotlin.String, PluralStringResource>()
}

public actual val Res.allFontResources: Map<String, FontResource> by lazy {
    kotlin.collections.LinkedHashMap<kotlin.String, FontResource>()
}
