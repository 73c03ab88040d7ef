/*
 * Supplies the platform-side resource maps on Res as five extension properties, one each for
 * drawables, strings, string arrays, plurals and fonts. Each property delegates to a private lazy
 * holder whose map, keyed by string, starts empty and is created on first read.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.markup.html.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The map is built on first access and then reused; its declared type stays mutable, though the
 * public property exposes it only as a read-only Map.
 */
private val allDrawableResourcesDelegate: Lazy<MutableMap<String, DrawableResource>> = lazy { mutableMapOf() }

private val allStringResourcesDelegate: Lazy<MutableMap<String, StringResource>> = lazy { mutableMapOf() }

private val allStringArrayResourcesDelegate: Lazy<MutableMap<String, StringArrayResource>> = lazy { mutableMapOf() }

private val allPluralStringResourcesDelegate: Lazy<MutableMap<String, PluralStringResource>> = lazy { mutableMapOf() }

private val allFontResourcesDelegate: Lazy<MutableMap<String, FontResource>> = lazy { mutableMapOf() }

/**
 * Reading through the Lazy delegate returns the same map instance on every call.
 */
public actual val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesDelegate

public actual val Res.allStringResources: Map<String, StringResource> by allStringResourcesDelegate

public actual val Res.allStringArrayResources: Map<String, StringArrayResource> by allStringArrayResourcesDelegate

public actual val Res.allPluralStringResources: Map<String, PluralStringResource> by allPluralStringResourcesDelegate

public actual val Res.allFontResources: Map<String, FontResource> by allFontResourcesDelegate
