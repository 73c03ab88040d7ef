/*
 * Supplies the platform-side lookup tables that map resource names to Compose resource objects for
 * Res, each built once on first read through lazy.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.features.print.settings.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The map is mutable but exposed as a read-only Map, so callers cannot add entries.
 */
internal actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy { mutableMapOf() }

/**
 * Only strings get entries: the map is passed to _collectCommonMainString0Resources to be filled,
 * while every other kind stays empty.
 */
internal actual val Res.allStringResources: Map<String, StringResource> by lazy {
  mutableMapOf<String, StringResource>().apply {
    _collectCommonMainString0Resources(this)
  }
}

internal actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy { mutableMapOf() }

internal actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy { mutableMapOf() }

internal actual val Res.allFontResources: Map<String, FontResource> by lazy { mutableMapOf() }
