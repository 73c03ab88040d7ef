/*
 * Supplies the per-type maps from short resource name to Compose resource object that Res exposes,
 * each built once on first read through a Kotlin lazy. The drawable and string maps are filled by
 * collector functions that put entries into a fresh mutable map. The string array, plural string
 * and font maps get no collector, so they stay empty. Each public extension getter returns the
 * cached map, so repeated reads give the same instance.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package aura.app.generated.resources

/**
 * kotlin.lazy defaults to synchronized mode, so the collector runs at most once even if several
 * threads read the map first at the same time.
 */
private val allDrawableResourcesLazy: kotlin.Lazy<kotlin.collections.Map<kotlin.String, org.jetbrains.compose.resources.DrawableResource>> = kotlin.lazy {
      val result = mutableMapOf<kotlin.String, org.jetbrains.compose.resources.DrawableResource>()
      // Fills keys such as ic_cyclone, mapped to Res.drawable.ic_cyclone, and forces every
      // drawable lazy in that file.
      _collectCommonMainDrawable0Resources(result)
      result
    }

public actual val Res.allDrawableResources: Map<kotlin.String, org.jetbrains.compose.resources.DrawableResource>
  get() = allDrawableResourcesLazy.value

private val allStringResourcesLazy: kotlin.Lazy<kotlin.collections.Map<kotlin.String, org.jetbrains.compose.resources.StringResource>> = kotlin.lazy {
      val result = mutableMapOf<kotlin.String,
          org.jetbrains.compose.resources.StringResource>()
      _collectCommonMainString0Resources(result)
      result
    }

public actual val Res.allStringResources: Map<kotlin.String, org.jetbrains.compose.resources.StringResource>
  get() = allStringResourcesLazy.value

private val allStringArrayResourcesLazy: kotlin.Lazy<kotlin.collections.Map<kotlin.String, org.jetbrains.compose.resources.StringArrayResource>> = kotlin.lazy {
      val result = mutableMapOf<kotlin.String,
          org.jetbrains.compose.resources.StringArrayResource>()
      // No collector is called, so every lookup by name in this map misses.
      result
    }

public actual val Res.allStringArrayResources: Map<kotlin.String,
    org.jetbrains.compose.resources.StringArrayResource>
  get() = allStringArrayResourcesLazy.value

private val allPluralStringResourcesLazy: kotlin.Lazy<kotlin.collections.Map<kotlin.String, org.jetbrains.compose.resources.PluralStringResource>> = kotlin.lazy {
      val result = mutableMapOf<kotlin.String,
          org.jetbrains.compose.resources.PluralStringResource>()
      result
    }

public actual val Res.allPluralStringResources: Map<kotlin.String,
    org.jetbrains.compose.resources.PluralStringResource>
  get() = allPluralStringResourcesLazy.value

private val allFontResourcesLazy: kotlin.Lazy<kotlin.collections.Map<kotlin.String, org.jetbrains.compose.resources.FontResource>> = kotlin.lazy {
      val result = mutableMapOf<kotlin.String,
          org.jetbrains.compose.resources.FontResource>()
      result
    }

public actual val Res.allFontResources: Map<kotlin.String, org.jetbrains.compose.resources.FontResource>
  get() = allFontResourcesLazy.value
