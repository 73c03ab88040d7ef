/*
 * Exposes one lookup map per resource kind: drawables, strings, string arrays, plurals and fonts.
 * Each map is keyed by String. Each map is created lazily on first access as an empty mutable map,
 * then handed out typed as a read-only Map. Nothing here adds entries, so every lookup returns
 * null. Because the lazy delegate belongs to a top-level extension property, one instance is
 * shared by every access.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@InternalResourceApi
internal val Res.allDrawableResources: Map<String, DrawableResource> by lazy { mutableMapOf<String, DrawableResource>() }

@InternalResourceApi
internal val Res.allStringResources: Map<String, StringResource> by lazy { mutableMapOf<String, StringResource>() }

@InternalResourceApi
internal val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy { mutableMapOf<String, StringArrayResource>() }

@InternalResourceApi
internal val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy { mutableMapOf<String, PluralStringResource>() }

@InternalResourceApi
internal val Res.allFontResources: Map<String, FontResource> by lazy { mutableMapOf<String, FontResource>() }
