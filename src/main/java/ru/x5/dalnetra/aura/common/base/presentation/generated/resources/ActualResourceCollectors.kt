/*
 * Supplies this platform's resource maps for drawables, strings, string arrays, plurals and fonts,
 * each keyed by string. Each map is created on first read through a private lazy delegate, so
 * every read of a Res extension property returns the same instance for that kind.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.base.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Only this file can reach the mutable map, and nothing here adds entries, so every lookup finds
 * nothing.
 */
private val allDrawableResourcesDelegate = lazy { mutableMapOf<String, DrawableResource>() }

/**
 * Delegating to a Lazy makes the getter return its single value whatever Res receiver is used.
 */
internal actual val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesDelegate

private val allStringResourcesDelegate = lazy { mutableMapOf<String, StringResource>() }

internal actual val Res.allStringResources: Map<String, StringResource> by allStringResourcesDelegate

private val allStringArrayResourcesDelegate = lazy { mutableMapOf<String, StringArrayResource>() }

internal actual val Res.allStringArrayResources: Map<String, StringArrayResource> by
        allStringArrayResourcesDelegate

private val allPluralStringResourcesDelegate = lazy { mutableMapOf<String, PluralStringResource>() }

internal actual val Res.allPluralStringResources: Map<String, PluralStringResource> by
        allPluralStringResourcesDelegate

private val allFontResourcesDelegate = lazy { mutableMapOf<String, FontResource>() }

internal actual val Res.allFontResources: Map<String, FontResource> by allFontResourcesDelegate
