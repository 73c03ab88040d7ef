/*
 * Builds maps from resource name to resource handle for each resource kind in this module. Only
 * the string map gets entries, which come from the string collector; the drawable, string-array,
 * plural and font maps stay empty.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package aura.features.main.orange.referralblock.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

internal val Res.allDrawableResources: Map<String, DrawableResource> by lazy { mutableMapOf<String, DrawableResource>() }

/**
 * The map is filled on first access. The collector reads every Res.string property, so this also
 * creates each lazy string handle.
 */
internal val Res.allStringResources: Map<String, StringResource> by lazy { 
    mutableMapOf<String, StringResource>().apply { _collectCommonMainString0Resources(this) }
 }

internal val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy { mutableMapOf<String, StringArrayResource>() }

internal val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy { mutableMapOf<String, PluralStringResource>() }

internal val Res.allFontResources: Map<String, FontResource> by lazy { mutableMapOf<String, FontResource>() }
