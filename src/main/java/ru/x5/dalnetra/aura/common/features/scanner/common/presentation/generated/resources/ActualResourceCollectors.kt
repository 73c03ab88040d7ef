/*
 * Gives this platform's actual definitions of the Res collections for drawables, strings, string
 * arrays, plurals and fonts, with the ACTUAL_WITHOUT_EXPECT diagnostic silenced. Each collection
 * reads its own lazily created mutable map. The maps start empty, and no code here puts entries in
 * them.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.features.scanner.common.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The map is built on first access and the same instance is returned afterwards. Kotlin's default
 * lazy is synchronized, so concurrent first reads share one map.
 */
private val allDrawableResourcesDelegate: Lazy<MutableMap<String, DrawableResource>> = lazy { mutableMapOf<String, DrawableResource>() }

/**
 * Typed as a read-only Map, though the value behind it is the MutableMap above.
 */
public actual val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesDelegate.value

private val allStringResourcesDelegate: Lazy<MutableMap<String, StringResource>> = lazy { mutableMapOf<String, StringResource>() }

public actual val Res.allStringResources: Map<String, StringResource>
    get() = allStringResourcesDelegate.value

private val allStringArrayResourcesDelegate: Lazy<MutableMap<String, StringArrayResource>> =
    lazy { mutableMapOf<String, StringArrayResource>() }

public actual val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = allStringArrayResourcesDelegate.value

private val allPluralStringResourcesDelegate: Lazy<MutableMap<String, PluralStringResource>> =
    lazy { mutableMapOf<String, PluralStringResource>() }

public actual val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = allPluralStringResourcesDelegate.value

private val allFontResourcesDelegate: Lazy<MutableMap<String, FontResource>> = lazy { mutableMapOf<String, FontResource>() }

public actual val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesDelegate.value
