package ru.x5.dalnetra.platform.core.ui.capture.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Created once on first access and shared by every caller; it starts empty and nothing here adds
 * entries.
 */
private val allDrawableResourcesDelegate = lazy { mutableMapOf<String, DrawableResource>() }

/**
 * Returns a map containing all drawable resources from the application.
 */
public val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesDelegate

/**
 * Same lazy, shared, initially empty map pattern as the drawable collector.
 */
private val allStringResourcesDelegate = lazy { mutableMapOf<String, StringResource>() }

/**
 * Returns a map containing all string resources from the application.
 */
public val Res.allStringResources: Map<String, StringResource> by allStringResourcesDelegate

private val allStringArrayResourcesDelegate = lazy { mutableMapOf<String, StringArrayResource>() }

/**
 * Returns a map containing all string-array resources from the application.
 */
public val Res.allStringArrayResources: Map<String, StringArrayResource> by allStringArrayResourcesDelegate

/**
 * Each resource kind keeps its own map, so a key may repeat across kinds.
 */
private val allPluralStringResourcesDelegate = lazy { mutableMapOf<String, PluralStringResource>() }

/**
 * Returns a map containing all plurals-string resources from the application.
 */
public val Res.allPluralStringResources: Map<String, PluralStringResource> by allPluralStringResourcesDelegate

private val allFontResourcesDelegate = lazy { mutableMapOf<String, FontResource>() }

/**
 * Returns a map containing all font resources from the application.
 */
public val Res.allFontResources: Map<String, FontResource> by allFontResourcesDelegate
