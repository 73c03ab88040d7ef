/*
 * Exposes this module's drawable, string, string-array, plural and font resources as maps keyed by
 * resource name, each built lazily on first access. Only the string map gets entries, filled by
 * _collectCommonMainString0Resources; the other four maps are empty.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
@file:OptIn(InternalResourceApi::class)

package evnetra.features.supportrequests.comments.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

public actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy { mapOf(
   
) }

public actual val Res.allStringResources: Map<String, StringResource> by lazy {
    // The capacity hint of 2 only sizes the initial map; the collector adds nine entries and the
    // map grows to hold them.
    buildMap(2) {
        _collectCommonMainString0Resources(this)
    }
}

public actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy { mapOf(
   
) }

public actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy { mapOf(
   
) }

public actual val Res.allFontResources: Map<String, FontResource> by lazy { mapOf(
   
) }
