/*
 * Provides the lookups behind Res.allDrawableResources, allStringResources,
 * allStringArrayResources, allPluralStringResources and allFontResources, each mapping a name to a
 * resource of its kind. Each property reads a private, lazily built mutable map and returns it
 * typed as a read-only Map. Nothing in this file adds entries, so each lookup returns an empty
 * map.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
@file:JvmName("ActualResourceCollectorsKt")

package ru.x5.dalnetra.aura.sap.root.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The map is created on the first read of allDrawableResources, and every later read returns that
 * same instance. The four maps below work the same way.
 */
private val drawableResourcesLazy: Lazy<MutableMap<String, DrawableResource>> = lazy { mutableMapOf() }

public actual val Res.allDrawableResources: Map<String, DrawableResource>
    get() = drawableResourcesLazy.value

private val stringResourcesLazy: Lazy<MutableMap<String, StringResource>> = lazy { mutableMapOf() }

public actual val Res.allStringResources: Map<String, StringResource>
    get() = stringResourcesLazy.value

private val stringArrayResourcesLazy: Lazy<MutableMap<String, StringArrayResource>> = lazy { mutableMapOf() }

public actual val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = stringArrayResourcesLazy.value

private val pluralStringResourcesLazy: Lazy<MutableMap<String, PluralStringResource>> = lazy { mutableMapOf() }

public actual val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = pluralStringResourcesLazy.value

private val fontResourcesLazy: Lazy<MutableMap<String, FontResource>> = lazy { mutableMapOf() }

public actual val Res.allFontResources: Map<String, FontResource>
    get() = fontResourcesLazy.value
