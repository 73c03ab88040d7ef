/*
 * Gives this package's Res object maps from resource name to Compose resource handle for
 * drawables, strings, string arrays, plurals and fonts. Each map comes from a private lazy
 * delegate that is built on first read and then reused. Every builder gets no entries, so all five
 * maps are empty and any lookup by name yields null. The file-level suppression stops the compiler
 * from flagging these actual declarations for lacking an expect counterpart.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.aura.communication_information.aichat.aichat.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Kotlin's default lazy is synchronized, so the map is created only once even if first reads race.
 * The mutable map is exposed only as a read-only Map.
 */
@InternalResourceApi
private val allDrawableResourcesDelegate: Lazy<Map<String, DrawableResource>> = lazy { mutableMapOf<String, DrawableResource>(
) }

/**
 * Reads go through the delegate, so each access returns the same map instance.
 */
@OptIn(InternalResourceApi::class)
public actual val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesDelegate

@InternalResourceApi
private val allStringResourcesDelegate: Lazy<Map<String, StringResource>> = lazy { mutableMapOf<String, StringResource>(
) }

@OptIn(InternalResourceApi::class)
public actual val Res.allStringResources: Map<String, StringResource> by allStringResourcesDelegate

@InternalResourceApi
private val allStringArrayResourcesDelegate: Lazy<Map<String, StringArrayResource>> = lazy { mutableMapOf<String, StringArrayResource>(
) }

@OptIn(InternalResourceApi::class)
public actual val Res.allStringArrayResources: Map<String, StringArrayResource> by allStringArrayResourcesDelegate

@InternalResourceApi
private val allPluralStringResourcesDelegate: Lazy<Map<String, PluralStringResource>> = lazy { mutableMapOf<String, PluralStringResource>(
) }

@OptIn(InternalResourceApi::class)
public actual val Res.allPluralStringResources: Map<String, PluralStringResource> by allPluralStringResourcesDelegate

@InternalResourceApi
private val allFontResourcesDelegate: Lazy<Map<String, FontResource>> = lazy { mutableMapOf<String, FontResource>(
) }

@OptIn(InternalResourceApi::class)
public actual val Res.allFontResources: Map<String, FontResource> by allFontResourcesDelegate
