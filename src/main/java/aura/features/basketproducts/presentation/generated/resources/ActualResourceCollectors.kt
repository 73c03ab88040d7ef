/*
 * Gives Res name-keyed lookup tables for drawables, strings, string arrays, plurals and fonts,
 * each built lazily on first read and typed as a read-only Map. Only the string table is passed to
 * another function before it is returned, and the other four stay empty here. The suppression
 * silences ACTUAL_WITHOUT_EXPECT for these actual declarations.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package aura.features.basketproducts.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@OptIn(InternalResourceApi::class)
internal actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy { mutableMapOf() }

@OptIn(InternalResourceApi::class)
internal actual val Res.allStringResources: Map<String, StringResource> by lazy {
      val map = mutableMapOf<String, StringResource>()
      // The new map is passed to _collectCommonMainString0Resources and that same instance is
      // returned. Every later read therefore sees whatever it holds after this call. lazy keeps
      // the first successful result.
      _collectCommonMainString0Resources(map)
      map
}

@OptIn(InternalResourceApi::class)
internal actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy { mutableMapOf() }

@OptIn(InternalResourceApi::class)
internal actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy { mutableMapOf() }

@OptIn(InternalResourceApi::class)
internal actual val Res.allFontResources: Map<String, FontResource> by lazy { mutableMapOf() }
