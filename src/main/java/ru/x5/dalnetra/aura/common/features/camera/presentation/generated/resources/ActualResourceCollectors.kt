/*
 * Supplies the platform side of the Res lookups for drawables, strings, string arrays, plurals and
 * fonts. Each kind has a private mutable map keyed by name, plus a getter that returns that same
 * map instance typed as a read-only Map. The maps are private to this file and nothing here adds
 * entries, so every getter returns an empty map.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.features.camera.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * lazy builds the map once, on the first getter call, and its default mode synchronizes that first
 * creation across threads.
 */
private val drawableResources: MutableMap<String, DrawableResource> by lazy { mutableMapOf() }

actual fun Res.getAllDrawableResources(): Map<String, DrawableResource> =
    drawableResources

private val stringResources: MutableMap<String, StringResource> by lazy { mutableMapOf() }

actual fun Res.getAllStringResources(): Map<String, StringResource> =
    stringResources

private val stringArrayResources: MutableMap<String, StringArrayResource> by lazy { mutableMapOf() }

actual fun Res.getAllStringArrayResources(): Map<String, StringArrayResource> =
    stringArrayResources

private val pluralStringResources: MutableMap<String, PluralStringResource> by lazy { mutableMapOf() }

actual fun Res.getAllPluralStringResources(): Map<String, PluralStringResource> =
    pluralStringResources

private val fontResources: MutableMap<String, FontResource> by lazy { mutableMapOf() }

actual fun Res.getAllFontResources(): Map<String, FontResource> =
    fontResources
