/*
 * Provides the platform's actual definitions of five Res extension properties, one per resource
 * kind, each mapping a resource name to its resource. Every property reads through a private Lazy
 * that holds an empty mutable map, so any lookup through them finds nothing.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.mrm_una_bridge.bridge.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The map is built on first read and then reused; typing the Lazy as Map keeps the mutable map
 * read-only to callers.
 */
private val allDrawableResourcesDelegate: Lazy<Map<String, DrawableResource>> = lazy { mutableMapOf<String, DrawableResource>() }
/**
 * The delegate ignores the receiver, so every access through Res returns that one shared map.
 */
actual val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesDelegate

private val allStringResourcesDelegate: Lazy<Map<String, StringResource>> = lazy { mutableMapOf<String, StringResource>() }
actual val Res.allStringResources: Map<String, StringResource> by allStringResourcesDelegate

private val allStringArrayResourcesDelegate: Lazy<Map<String, StringArrayResource>> = lazy { mutableMapOf<String, StringArrayResource>() }
actual val Res.allStringArrayResources: Map<String, StringArrayResource> by allStringArrayResourcesDelegate

private val allPluralStringResourcesDelegate: Lazy<Map<String, PluralStringResource>> = lazy { mutableMapOf<String, PluralStringResource>() }
actual val Res.allPluralStringResources: Map<String, PluralStringResource> by allPluralStringResourcesDelegate

private val allFontResourcesDelegate: Lazy<Map<String, FontResource>> = lazy { mutableMapOf<String, FontResource>() }
actual val Res.allFontResources: Map<String, FontResource> by allFontResourcesDelegate
