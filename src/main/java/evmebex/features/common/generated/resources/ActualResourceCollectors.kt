/*
 * Builds one lookup table per resource kind and exposes each as an extension property on Res:
 * drawables, strings, string arrays, plurals and fonts. Each table sits behind its own Kotlin
 * lazy, so it is created on the first read of its property and the same map is returned every time
 * after that. Only the string table gets entries, from _collectCommonMainString0Resources; the
 * other four start empty and nothing here adds to them.
 */
package evmebex.features.common.generated.resources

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

/**
 * The getter hands out the lazily built MutableMap typed as a read-only Map, so callers cannot add
 * entries through this property.
 */
public val Res.allDrawableResources: Map<String, DrawableResource>
  get() = allDrawableResourcesLazy.value

@OptIn(InternalResourceApi::class)
private val allStringResourcesLazy: Lazy<MutableMap<String, StringResource>> = lazy {
  // The collector fills this map before the lambda returns it, so readers of allStringResources
  // never see a partly filled map.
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

public val Res.allFontResources: Map<String, FontResource>
  get() = allFontResourcesLazy.value
