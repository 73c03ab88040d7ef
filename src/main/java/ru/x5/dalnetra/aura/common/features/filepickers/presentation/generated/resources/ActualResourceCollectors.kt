/*
 * Keeps one lazily created, initially empty map for each resource kind (drawables, strings, string
 * arrays, plurals and fonts), all keyed by String. Nothing here adds entries. Each map is built on
 * first access and then reused by every later reader and writer.
 */
package ru.x5.dalnetra.aura.common.features.filepickers.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@InternalResourceApi
internal val Res.allDrawableResources: MutableMap<String, DrawableResource> by lazy { mutableMapOf() }

@InternalResourceApi
internal val Res.allStringResources: MutableMap<String, StringResource> by lazy { mutableMapOf() }

@InternalResourceApi
internal val Res.allStringArrayResources: MutableMap<String, StringArrayResource> by lazy { mutableMapOf() }

@InternalResourceApi
internal val Res.allPluralStringResources: MutableMap<String, PluralStringResource> by lazy { mutableMapOf() }

@InternalResourceApi
internal val Res.allFontResources: MutableMap<String, FontResource> by lazy { mutableMapOf() }
