/*
 * Publishes five lazily built lookup tables on Res, mapping resource names to drawable, string,
 * string-array, plural and font handles; each table is created on first read and reused after
 * that. The suppression silences the compiler check on actual declarations that have no matching
 * expect.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package aura.features.main.topbar.block.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@ExperimentalResourceApi
public actual val Res.allDrawableResources: Map<String, DrawableResource> by
    lazy {
      // Starts with no entries, so looking up any name yields null.
      mutableMapOf<String, DrawableResource>(
      )
   }

@ExperimentalResourceApi
public actual val Res.allStringResources: Map<String, StringResource> by
    lazy {
      mutableMapOf<String, StringResource>(
      )
   }

@ExperimentalResourceApi
public actual val Res.allStringArrayResources: Map<String, StringArrayResource> by
    lazy {
      mutableMapOf<String, StringArrayResource>(
      )
   }

@ExperimentalResourceApi
public actual val Res.allPluralStringResources: Map<String, PluralStringResource> by
    lazy {
      mutableMapOf<String, PluralStringResource>(
      )
   }

@ExperimentalResourceApi
public actual val Res.allFontResources: Map<String, FontResource> by
    lazy {
      // Declared as a read-only Map, so callers cannot add to the mutable backing map without a
      // cast.
      mutableMapOf<String, FontResource>(
      )
   }
