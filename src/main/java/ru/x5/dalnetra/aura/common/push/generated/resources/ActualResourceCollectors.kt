/*
 * Backs five Res properties, one per resource kind, each a map from name to resource. Nothing here
 * adds entries, so each map reads as empty. Each property delegates to its own lazy holder, so its
 * map is built on first read and then reused.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.push.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The lazy block runs once, so every later read returns this same map instance.
 */
private val allStringResourcesDelegate = lazy { mutableMapOf<String, StringResource>() }
private val allPluralStringResourcesDelegate = lazy { mutableMapOf<String, PluralStringResource>() }
private val allStringArrayResourcesDelegate = lazy { mutableMapOf<String, StringArrayResource>() }
private val allDrawableResourcesDelegate = lazy { mutableMapOf<String, DrawableResource>() }
private val allFontResourcesDelegate = lazy { mutableMapOf<String, FontResource>() }

/**
 * Typed as a read-only Map, although the backing object is a MutableMap.
 */
public actual val Res.allStringResources: Map<String, StringResource> by allStringResourcesDelegate
public actual val Res.allPluralStringResources: Map<String, PluralStringResource> by allPluralStringResourcesDelegate
public actual val Res.allStringArrayResources: Map<String, StringArrayResource> by allStringArrayResourcesDelegate
public actual val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesDelegate
public actual val Res.allFontResources: Map<String, FontResource> by allFontResourcesDelegate
