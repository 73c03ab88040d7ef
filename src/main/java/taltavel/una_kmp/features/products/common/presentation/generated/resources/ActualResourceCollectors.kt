/*
 * Supplies the lookup tables that map a resource name to its resource, one table for each Compose
 * resource kind, and builds each table once on first read. Only the string table is filled, by
 * passing a fresh map to _collectCommonMainString0Resources. The drawable, string-array, plural
 * and font tables stay empty.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
@file:OptIn(InternalResourceApi::class)

package taltavel.una_kmp.features.products.common.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

actual val Res.allDrawableResources: Map<String, DrawableResource>
    by lazy { mutableMapOf<String, DrawableResource>() }

/**
 * Reading this table runs every string property's lazy initializer, because the collector reads
 * each property while it fills the map.
 */
actual val Res.allStringResources: Map<String, StringResource>
    by lazy {
        mutableMapOf<String, StringResource>().apply {
            _collectCommonMainString0Resources(this)
        }
    }

actual val Res.allStringArrayResources: Map<String, StringArrayResource>
    by lazy { mutableMapOf<String, StringArrayResource>() }

actual val Res.allPluralStringResources: Map<String, PluralStringResource>
    by lazy { mutableMapOf<String, PluralStringResource>() }

actual val Res.allFontResources: Map<String, FontResource>
    by lazy { mutableMapOf<String, FontResource>() }
