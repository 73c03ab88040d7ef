/*
 * Builds one lazily initialized name-to-resource map per resource kind; only the string map is
 * filled from the collector, and the other four kinds return empty maps.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package aura.features.remain.quickactions.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

internal actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy { mutableMapOf() }

/**
 * The collector writes into the new map inside apply, so the map is built once and the same
 * instance is returned on every later read.
 */
internal actual val Res.allStringResources: Map<String, StringResource> by lazy { mutableMapOf<String, StringResource>().apply{ _collectCommonMainString0Resources(this)
} }

internal actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy { mutableMapOf() }

internal actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy { mutableMapOf() }

internal actual val Res.allFontResources: Map<String, FontResource> by lazy { mutableMapOf() }
