/*
 * Builds, on first access, the key-to-resource lookup tables for each resource kind in Res. Each
 * table is a lazy property, so it is built once and then reused. Only the string table gets
 * entries; the drawable, string-array, plural and font tables stay empty.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

@file:OptIn(InternalResourceApi::class)

package ru.x5.dalnetra.aura.common.features.overlaybanner.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

internal actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    mutableMapOf<String, DrawableResource>()
}

internal actual val Res.allStringResources: Map<String, StringResource> by lazy {
    mutableMapOf<String, StringResource>().apply {
        // Fills the map in place before lazy caches it, so all three string keys are present from
        // the first read.
        _collectCommonMainString0Resources(this)
    }
}

internal actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    mutableMapOf<String, StringArrayResource>()
}

internal actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    mutableMapOf<String, PluralStringResource>()
}

internal actual val Res.allFontResources: Map<String, FontResource> by lazy {
    mutableMapOf<String, FontResource>()
}
