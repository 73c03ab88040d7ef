/*
 * Exposes a lookup map from resource key to resource for each Compose resource kind on Res. Each
 * map is built once, on first access, through lazy.
 */
@file:OptIn(InternalResourceApi::class)

package ru.x5.dalnetra.aura.common.features.unavailable.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Drawables, string arrays, plurals and fonts get empty maps, because no collector is called for
 * them.
 */
public val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
      mutableMapOf<String, DrawableResource>()
    }

public val Res.allStringResources: Map<String, StringResource> by lazy {
      // Only strings are filled in. The collector in String0_commonMain puts three keys into this
      // map; for example, feature_unavailable__close maps to
      // Res.string.feature_unavailable__close.
      mutableMapOf<String, StringResource>().apply { 
        _collectCommonMainString0Resources(this)
      }
    }

public val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
      mutableMapOf<String, StringArrayResource>()
    }

public val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
      mutableMapOf<String, PluralStringResource>()
    }

public val Res.allFontResources: Map<String, FontResource> by lazy {
      mutableMapOf<String, FontResource>()
    }
