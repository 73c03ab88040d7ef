/*
 * Exposes lookup tables from resource name to resource handle for each resource kind, as extension
 * properties on Res. Each table is built lazily on first read and then reused. Only the string
 * table has entries, which come from the collector function. The drawable, string-array, plural
 * and font tables stay empty.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
@file:OptIn(InternalResourceApi::class)

package taltavel.una_kmp.features.products.movements.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

private val allDrawableResourcesDelegate: Map<String, DrawableResource> by
  lazy {
    mutableMapOf<String, DrawableResource>()
  }

/**
 * Keys are bare names such as features_products_movements__balance, without the "string:" prefix
 * that each resource id carries.
 */
private val allStringResourcesDelegate: Map<String, StringResource> by
  lazy {
    val map = mutableMapOf<String, StringResource>()
    _collectCommonMainString0Resources(map)
    map
  }

private val allStringArrayResourcesDelegate: Map<String, StringArrayResource> by
  lazy {
    mutableMapOf<String, StringArrayResource>()
  }

private val allPluralStringResourcesDelegate: Map<String, PluralStringResource> by
  lazy {
    mutableMapOf<String, PluralStringResource>()
  }

private val allFontResourcesDelegate: Map<String, FontResource> by
  lazy {
    mutableMapOf<String, FontResource>()
  }

/**
 * Each getter returns the same cached map, and its declared type is read-only Map, so callers
 * can't add entries through it.
 */
public actual val Res.allDrawableResources: Map<String, DrawableResource>
  get() = allDrawableResourcesDelegate

public actual val Res.allStringResources: Map<String, StringResource>
  get() = allStringResourcesDelegate

public actual val Res.allStringArrayResources: Map<String, StringArrayResource>
  get() = allStringArrayResourcesDelegate

public actual val Res.allPluralStringResources: Map<String, PluralStringResource>
  get() = allPluralStringResourcesDelegate

public actual val Res.allFontResources: Map<String, FontResource>
  get() = allFontResourcesDelegate
