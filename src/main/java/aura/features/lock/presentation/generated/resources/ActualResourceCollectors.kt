/*
 * Supplies the platform-side tables that map a resource key to its resource object, one per
 * resource kind, each built lazily on first access. Only the string table gets entries, from
 * _collectCommonMainString0Resources; the drawable, string-array, plural and font tables stay
 * empty.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package aura.features.lock.presentation.generated.resources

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
      // Fills the fresh map in place with the eight string entries, after which it is returned as
      // the read-only table.
      _collectCommonMainString0Resources(map)
      map
}

@OptIn(InternalResourceApi::class)
internal actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy { mutableMapOf() }

@OptIn(InternalResourceApi::class)
internal actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy { mutableMapOf() }

@OptIn(InternalResourceApi::class)
internal actual val Res.allFontResources: Map<String, FontResource> by lazy { mutableMapOf() }
