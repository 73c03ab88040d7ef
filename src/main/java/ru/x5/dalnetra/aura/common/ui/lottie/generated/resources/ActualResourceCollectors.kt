/*
 * Gives this module's Res five lookup maps from resource name to resource, one each for drawables,
 * strings, string arrays, plurals and fonts. Each map is built on first read and then kept. Every
 * builder here adds nothing, so all five maps stay empty and any lookup by name finds nothing.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.ui.lottie.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The builder makes a MutableMap, but the declared type exposes it only as a read-only Map.
 */
private val allDrawableResourcesDelegate: Lazy<Map<String, DrawableResource>> =
  lazy {
    mutableMapOf<String, DrawableResource>()
  }

/**
 * This extension property reads its delegate's lazy value, so the map is built on the first access
 * and the same instance is returned on every later access.
 */
public actual val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesDelegate

private val allStringResourcesDelegate: Lazy<Map<String, StringResource>> =
  lazy {
    mutableMapOf<String, StringResource>()
  }

public actual val Res.allStringResources: Map<String, StringResource> by allStringResourcesDelegate

private val allStringArrayResourcesDelegate: Lazy<Map<String, StringArrayResource>> =
  lazy {
    mutableMapOf<String, StringArrayResource>()
  }

public actual val Res.allStringArrayResources: Map<String, StringArrayResource> by
    allStringArrayResourcesDelegate

private val allPluralStringResourcesDelegate: Lazy<Map<String, PluralStringResource>> =
  lazy {
    mutableMapOf<String, PluralStringResource>()
  }

public actual val Res.allPluralStringResources: Map<String, PluralStringResource> by
    allPluralStringResourcesDelegate

private val allFontResourcesDelegate: Lazy<Map<String, FontResource>> =
  lazy {
    mutableMapOf<String, FontResource>()
  }

public actual val Res.allFontResources: Map<String, FontResource> by allFontResourcesDelegate
