/*
 * Builds lazy maps from resource name to resource for each resource kind on Res. Only the drawable
 * map gets entries, which it takes from the common drawable collector. The string, string array,
 * plural and font maps stay empty.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.aura.sandbox.sample.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

public actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
      val map = mutableMapOf<String, DrawableResource>()
      // Fills the map in place with each drawable keyed by its bare name, so this map ends up
      // holding the single entry ic_cyclone.
      _collectCommonMainDrawable0Resources(map)
      return@lazy map }

public actual val Res.allStringResources: Map<String, StringResource> by lazy {
      val map = mutableMapOf<String, StringResource>()
      return@lazy map }

public actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
      val map = mutableMapOf<String, StringArrayResource>()
      return@lazy map }

public actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
      val map = mutableMapOf<String, PluralStringResource>()
      return@lazy map }

public actual val Res.allFontResources: Map<String, FontResource> by lazy {
      val map = mutableMapOf<String, FontResource>()
      return@lazy map }
