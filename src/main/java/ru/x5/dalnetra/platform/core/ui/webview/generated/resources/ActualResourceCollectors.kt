/*
 * Exposes five actual, read-only maps on Res that look up resources by String key: drawables,
 * strings, string arrays, plural strings and fonts. Each map comes from its own private lazy
 * delegate, so its LinkedHashMap is built on the first read and that same instance is returned on
 * every later read.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.platform.core.ui.webview.generated.resources

import java.util.LinkedHashMap

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Default lazy mode is synchronized, so concurrent first reads still build one map; LinkedHashMap
 * keeps entries in insertion order.
 */
private val allDrawableResourcesDelegate = lazy { LinkedHashMap<String, DrawableResource>() }

/**
 * Typed as Map, so callers get read-only access to the delegate's mutable map.
 */
@OptIn(ExperimentalResourceApi::class)
public actual val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesDelegate

private val allStringResourcesDelegate = lazy { LinkedHashMap<String, StringResource>() }

@OptIn(ExperimentalResourceApi::class)
public actual val Res.allStringResources: Map<String, StringResource> by allStringResourcesDelegate

private val allStringArrayResourcesDelegate = lazy { LinkedHashMap<String, StringArrayResource>() }

@OptIn(ExperimentalResourceApi::class)
public actual val Res.allStringArrayResources: Map<String, StringArrayResource> by allStringArrayResourcesDelegate

private val allPluralStringResourcesDelegate = lazy { LinkedHashMap<String, PluralStringResource>() }

@OptIn(ExperimentalResourceApi::class)
public actual val Res.allPluralStringResources: Map<String, PluralStringResource> by allPluralStringResourcesDelegate

/**
 * Same lazy, single-instance pattern as the other maps.
 */
private val allFontResourcesDelegate = lazy { LinkedHashMap<String, FontResource>() }

@OptIn(ExperimentalResourceApi::class)
public actual val Res.allFontResources: Map<String, FontResource> by allFontResourcesDelegate
