/*
 * Exposes one key-to-resource map per resource kind on this module's Res. The string map is the
 * only one filled, through the common-main string collector. The drawable, string-array, plural
 * and font maps stay empty.
 */
package taltavel.una_kmp.core.base.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Each map is built on first read by lazy and then reused for the rest of the process, so entries
 * registered later would not appear.
 */
@OptIn(InternalResourceApi::class)
public val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
  mutableMapOf<String, DrawableResource>().apply {
  }
}

@OptIn(InternalResourceApi::class)
public val Res.allStringResources: Map<String, StringResource> by lazy {
  mutableMapOf<String, StringResource>().apply {
    // The collector adds the cancel and ok entries, so this map holds exactly two keys.
    _collectCommonMainString0Resources(this)
  }
}

@OptIn(InternalResourceApi::class)
public val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
  mutableMapOf<String, StringArrayResource>().apply {
  }
}

@OptIn(InternalResourceApi::class)
public val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
  mutableMapOf<String, PluralStringResource>().apply {
  }
}


@OptIn(InternalResourceApi::class)
public val Res.allFontResources: Map<String, FontResource> by lazy {
  mutableMapOf<String, FontResource>().apply {
  }
}
