/*
 * Builds, on first access, name-keyed maps of the generated resources of each kind by letting a
 * per-kind collector fill a LinkedHashMap, which keeps insertion order. String arrays and plurals
 * have no collector, so their maps stay empty.
 */
@file:OptIn(InternalResourceApi::class)

package io.github.evvenex.axer.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The lazy delegate runs the collector once; later reads return that same map, exposed through the
 * read-only Map type.
 */
public val Res.allDrawableResources: Map<String, DrawableResource>
  by lazy { 
    LinkedHashMap<String, DrawableResource>().apply {
      _collectCommonMainDrawable0Resources(this)
    }
  }

public val Res.allStringResources: Map<String, StringResource>
  by lazy { 
    LinkedHashMap<String, StringResource>().apply {
      _collectCommonMainString0Resources(this)
    }
  }

/**
 * Nothing fills this map, so lookups by any name return null.
 */
public val Res.allStringArrayResources: Map<String, StringArrayResource>
  by lazy { 
    LinkedHashMap<String, StringArrayResource>().apply {
    }
  }

public val Res.allPluralStringResources: Map<String, PluralStringResource>
  by lazy { 
    LinkedHashMap<String, PluralStringResource>().apply {
    }
  }

public val Res.allFontResources: Map<String, FontResource>
  by lazy { 
    LinkedHashMap<String, FontResource>().apply {
      _collectCommonMainFont0Resources(this)
    }
  }
