/*
 * Builds, for each kind of compose resource, a map from resource key to resource object, each
 * created once on first read through a lazy delegate. Only the string map gets entries, by handing
 * its fresh map to the common string collector; the drawable, string-array, plural and font maps
 * are returned empty. Lookup by key name therefore works only for strings.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

@file:OptIn(InternalResourceApi::class)

package brilerel.common.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

public actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
      val map = mutableMapOf<String, DrawableResource>()
      return@lazy map
    }

public actual val Res.allStringResources: Map<String, StringResource> by lazy {
      val map = mutableMapOf<String, StringResource>()
      // Adds all seventeen string entries; reading allStringResources is what first triggers each
      // string property's own lazy creation.
      _collectCommonMainString0Resources(map)
      return@lazy map
    }

public actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
      val map = mutableMapOf<String, StringArrayResource>()
      return@lazy map
    }

public actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
      val map = mutableMapOf<String, PluralStringResource>()
      return@lazy map
    }

public actual val Res.allFontResources: Map<String, FontResource> by lazy {
      val map = mutableMapOf<String, FontResource>()
      return@lazy map
    }
