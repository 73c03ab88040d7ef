/*
 * Backs the Res resource lookup maps with lazily created mutable maps, exposed through getters
 * typed as Map. Only the font map is filled, by _collectCommonMainFont0Resources on first access.
 * The drawable, string, string-array and plural maps start empty, and nothing in this code adds to
 * them.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.ui.ds.theme.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The lazy delegate creates the map on the first read of the getter, and each later read returns
 * that same instance.
 */
private val allDrawableResourcesDelegate by lazy { mutableMapOf<String, DrawableResource>() }

public actual val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesDelegate
private val allStringResourcesDelegate by lazy { mutableMapOf<String, StringResource>() }

public actual val Res.allStringResources: Map<String, StringResource>
    get() = allStringResourcesDelegate
private val allStringArrayResourcesDelegate by lazy { mutableMapOf<String, StringArrayResource>() }

public actual val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = allStringArrayResourcesDelegate
private val allPluralStringResourcesDelegate by lazy { mutableMapOf<String, PluralStringResource>() }

public actual val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = allPluralStringResourcesDelegate
/**
 * The fill runs inside the lazy initializer, so it happens once and every later read reuses the
 * filled map.
 */
private val allFontResourcesDelegate by lazy { mutableMapOf<String, FontResource>().apply {
    _collectCommonMainFont0Resources(this)
} }

public actual val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesDelegate
