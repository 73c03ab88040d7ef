/*
 * Works like the sibling package's collector, but here two kinds are filled. Strings come from
 * _collectCommonMainString0Resources and plurals from _collectCommonMainPlurals0Resources; both
 * calls resolve to this package's own functions because the same names are declared in each
 * package. The drawable, string-array and font maps stay empty. Each map is built once, on its
 * first read.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

internal val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    val map = mutableMapOf<String, DrawableResource>()
    map
}

internal val Res.allStringResources: Map<String, StringResource> by lazy {
    val map = mutableMapOf<String, StringResource>()
    _collectCommonMainString0Resources(map)
    map
}

internal val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    val map = mutableMapOf<String, StringArrayResource>()
    map
}

internal val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    val map = mutableMapOf<String, PluralStringResource>()
    // Reading this map also forces both plural lazies, because the collector reads each property
    // in order to store it.
    _collectCommonMainPlurals0Resources(map)
    map
}

internal val Res.allFontResources: Map<String, FontResource> by lazy {
    val map = mutableMapOf<String, FontResource>()
    map
}
