/*
 * Supplies the lookup maps, keyed by resource name, for every Compose resource kind in this
 * module. Each map is built lazily on first access. Only the string map is filled, by the
 * generated string collector, while the drawable, string-array, plural and font maps stay empty.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.features.print.attachments.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@InternalResourceApi
internal actual val Res.allDrawableResources by lazy { mutableMapOf<String, DrawableResource>() }

@InternalResourceApi
internal actual val Res.allStringResources by lazy {
    // Because this runs inside lazy, the collector fills the map once, and every later read reuses
    // the same populated map.
    mutableMapOf<String, StringResource>().also {
        _collectCommonMainString0Resources(
            map = it
        )
    }
}

@InternalResourceApi
internal actual val Res.allStringArrayResources by lazy { mutableMapOf<String, StringArrayResource>() }

@InternalResourceApi
internal actual val Res.allPluralStringResources by lazy { mutableMapOf<String, PluralStringResource>() }

@InternalResourceApi
internal actual val Res.allFontResources by lazy { mutableMapOf<String, FontResource>() }
