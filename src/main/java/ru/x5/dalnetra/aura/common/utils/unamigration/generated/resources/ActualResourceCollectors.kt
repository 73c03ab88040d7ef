/*
 * Exposes, as extension properties on this package's Res, one name-keyed map per resource kind,
 * each built once on first access through a lazy delegate. Only the string map gets content: its
 * delegate passes the new map to _collectCommonMainString0Resources, which adds three entries. The
 * drawable, string-array, plural and font maps stay empty. The suppression lets these actual
 * declarations stand without a matching expect declaration.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package ru.x5.dalnetra.aura.common.utils.unamigration.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

internal actual val Res.allDrawableResources: Map<String, DrawableResource>
  get() = allDrawableResourcesDelegate.value

internal actual val Res.allStringResources: Map<String, StringResource>
  get() = allStringResourcesDelegate.value

internal actual val Res.allStringArrayResources: Map<String, StringArrayResource>
  get() = allStringArrayResourcesDelegate.value

internal actual val Res.allPluralStringResources: Map<String, PluralStringResource>
  get() = allPluralStringResourcesDelegate.value

internal actual val Res.allFontResources: Map<String, FontResource>
  get() = allFontResourcesDelegate.value

private val allDrawableResourcesDelegate: Lazy<Map<String, DrawableResource>> = lazy {
  val map = mutableMapOf<String, DrawableResource>(
  )
  map
}

private val allStringResourcesDelegate: Lazy<Map<String, StringResource>> = lazy {
  val map = mutableMapOf<String, StringResource>(
  )
  // This call is allowed only because of the file-level OptIn for InternalResourceApi, which the
  // collector requires. Filling the map also triggers each string's own lazy delegate.
  _collectCommonMainString0Resources(map)
  
  map
}

private val allStringArrayResourcesDelegate: Lazy<Map<String, StringArrayResource>> = lazy {
  val map = mutableMapOf<String, StringArrayResource>(
  )
  
  map
}

private val allPluralStringResourcesDelegate: Lazy<Map<String, PluralStringResource>> = lazy {
  val map = mutableMapOf<String, PluralStringResource>(
  )
  
  map
}

private val allFontResourcesDelegate: Lazy<Map<String, FontResource>> = lazy {
  val map = mutableMapOf<String, FontResource>(
  )
  map
}
