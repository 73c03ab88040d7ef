/*
 * Exposes, as extension properties on Res, one map per Compose resource kind from key to resource.
 * Each map is built once, lazily on first read, and the same instance is returned on every later
 * read.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.errors.handler.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

public actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
  val map = mutableMapOf<String, DrawableResource>()
  map
}

public actual val Res.allStringResources: Map<String, StringResource> by lazy {
  val map = mutableMapOf<String, StringResource>()
      // The mutable map is passed to _collectCommonMainString0Resources before it is returned, so
      // whatever that call adds is in the cached value. The drawable, string-array, plural and
      // font maps get no such call and stay empty.
      _collectCommonMainString0Resources(map)
  map
}

public actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
  val map = mutableMapOf<String, StringArrayResource>()
  map
}

public actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
  val map = mutableMapOf<String, PluralStringResource>()
  map
}

public actual val Res.allFontResources: Map<String, FontResource> by lazy {
  val map = mutableMapOf<String, FontResource>()
  map
}
