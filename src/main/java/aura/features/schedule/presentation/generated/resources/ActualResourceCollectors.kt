/*
 * Builds lookup maps by key for each resource type, each created once on first access. Only the
 * string map receives entries, from the common-main collector; the drawable, string-array, plural
 * and font maps stay empty.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.schedule.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

public val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
  mutableMapOf<String, DrawableResource>(
  )
}

/**
 * The map is mutable while apply runs the collector on it, then is exposed through the read-only
 * Map type.
 */
public val Res.allStringResources: Map<String, StringResource> by lazy {
  mutableMapOf<String, StringResource>().apply {
    _collectCommonMainString0Resources(this)
  }
}

public val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
  mutableMapOf<String, StringArrayResource>(
  )
}

public val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
  mutableMapOf<String, PluralStringResource>(
  )
}

public val Res.allFontResources: Map<String, FontResource> by lazy {
  mutableMapOf<String, FontResource>()
}
