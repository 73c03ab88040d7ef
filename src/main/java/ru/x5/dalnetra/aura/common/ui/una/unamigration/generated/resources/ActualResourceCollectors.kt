/*
 * Gives this module's Res one lookup map per resource kind, each built on first read and then
 * cached. Four of the maps stay empty. The string map is filled once, when it is first read, by
 * _collectCommonMainString0Resources, which adds the string resources declared in this package
 * under their keys.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.ui.una.unamigration.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Nothing adds to this map, so a drawable lookup always misses.
 */
private val allDrawableResourcesDelegate: Lazy<Map<String, DrawableResource>> =
  lazy {
    mutableMapOf<String, DrawableResource>()
  }

public actual val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesDelegate

/**
 * The opt-in is needed because the collector called below is marked InternalResourceApi.
 */
@OptIn(InternalResourceApi::class)
private val allStringResourcesDelegate: Lazy<Map<String, StringResource>> =
  lazy {
    // apply fills the new map in place and returns it, so the lazy value already holds every
    // collected entry before any reader sees it.
    mutableMapOf<String, StringResource>().apply {
      _collectCommonMainString0Resources(this)
    }
  }

/**
 * Reads go through the lazy delegate, so the collector runs at most once.
 */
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
