/*
 * Gives the writeoff presentation Res a lookup table for each resource kind: drawables, strings,
 * string arrays, plurals and fonts. Each table is built inside its own lazy, so it is not created
 * until its extension property is first read, and later reads return that same instance. The
 * string table is filled by passing a new map to _collectCommonMainString0Resources. The drawable,
 * string array, plural and font tables are created empty and stay empty.
 */
package evnetra.features.writeoff.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

private val allDrawableResourcesLazy: Lazy<MutableMap<String, DrawableResource>> = lazy {
      mutableMapOf<String, DrawableResource>(
      )
}

public val Res.allDrawableResources: Map<String, DrawableResource>
  get() = allDrawableResourcesLazy.value

/**
 * The opt-in is needed because _collectCommonMainString0Resources is marked InternalResourceApi.
 */
@OptIn(InternalResourceApi::class)
private val allStringResourcesLazy: Lazy<MutableMap<String, StringResource>> = lazy {
  val map = mutableMapOf<String, StringResource>()
  _collectCommonMainString0Resources(map)
  map
}

public val Res.allStringResources: Map<String, StringResource>
  get() = allStringResourcesLazy.value

private val allStringArrayResourcesLazy: Lazy<MutableMap<String, StringArrayResource>> = lazy {
      mutableMapOf<String, StringArrayResource>(
      )
}

public val Res.allStringArrayResources: Map<String, StringArrayResource>
  get() = allStringArrayResourcesLazy.value

private val allPluralStringResourcesLazy: Lazy<MutableMap<String, PluralStringResource>> = lazy {
      mutableMapOf<String, PluralStringResource>(
      )
}

public val Res.allPluralStringResources: Map<String, PluralStringResource>
  get() = allPluralStringResourcesLazy.value

private val allFontResourcesLazy: Lazy<MutableMap<String, FontResource>> = lazy {
      mutableMapOf<String, FontResource>(
      )
}

/**
 * This map is empty, so looking up any font key returns null.
 */
public val Res.allFontResources: Map<String, FontResource>
  get() = allFontResourcesLazy.value
