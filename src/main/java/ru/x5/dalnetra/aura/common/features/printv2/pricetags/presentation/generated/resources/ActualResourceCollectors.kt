/*
 * Supplies the Res resource lookup maps, each keyed by string and built lazily on first access.
 * Only the string map gets entries, through a collector function; the drawable, string-array,
 * plural and font maps stay empty.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Because of lazy, each map is built once on first read and then reused. It is created mutable but
 * exposed as a read-only Map.
 */
internal actual val Res.allDrawableResources: Map<String, DrawableResource>
    by lazy { mutableMapOf<String, DrawableResource>() }

@OptIn(ExperimentalResourceApi::class)
internal actual val Res.allStringResources: Map<String, StringResource>
    by lazy { 
                    // The collector adds its entries into the fresh map passed as it, and also
                    // then yields that same filled map.
                    mutableMapOf<String, StringResource>().also {
                        _collectCommonMainString0Resources(it)
                    }
                }

@OptIn(ExperimentalResourceApi::class)
internal actual val Res.allStringArrayResources: Map<String, StringArrayResource>
    by lazy { mutableMapOf<String, StringArrayResource>() }

@OptIn(ExperimentalResourceApi::class)
internal actual val Res.allPluralStringResources: Map<String, PluralStringResource>
    by lazy { mutableMapOf<String, PluralStringResource>() }

internal actual val Res.allFontResources: Map<String, FontResource>
    by lazy { mutableMapOf<String, FontResource>() }
