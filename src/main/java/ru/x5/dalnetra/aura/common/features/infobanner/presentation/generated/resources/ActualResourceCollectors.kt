/*
 * Provides lookup maps from resource key to Compose resource, one for each resource kind. Each map
 * is created empty on first access, and nothing in this code adds entries to it.
 */
package ru.x5.dalnetra.aura.common.features.infobanner.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The map is built by lazy once, on first read, and that same instance is returned afterwards. The
 * declared Map type keeps callers from using its mutable methods.
 */
internal val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
      mutableMapOf<String, DrawableResource>()
    }

internal val Res.allStringResources: Map<String, StringResource> by lazy {
      mutableMapOf<String, StringResource>()
    }

internal val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
      mutableMapOf<String, StringArrayResource>()
    }

internal val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
      mutableMapOf<String, PluralStringResource>()
    }

internal val Res.allFontResources: Map<String, FontResource> by lazy {
      mutableMapOf<String, FontResource>()
    }
