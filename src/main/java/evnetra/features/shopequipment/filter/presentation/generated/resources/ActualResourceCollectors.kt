/*
 * Builds the name-to-resource maps on Res, one per resource kind; each is built on first read and
 * then cached. The drawable, string array, plural and font maps stay empty. The string map is
 * filled by _collectCommonMainString0Resources, which reads every string property of the module.
 * The file-level OptIn allows the call to that function, which is marked InternalResourceApi.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
@file:OptIn(InternalResourceApi::class)

package evnetra.features.shopequipment.filter.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

private val allDrawableResourcesDelegate: Lazy<Map<String, DrawableResource>> = lazy {
    mutableMapOf<String, DrawableResource>(
    )
}
public actual val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesDelegate
/**
 * The map is mutable only inside this lazy block and is exposed as a read-only Map. Because Lazy
 * caches the filled map, the collector runs once, however often allStringResources is read.
 */
private val allStringResourcesDelegate: Lazy<Map<String, StringResource>> = lazy {
    mutableMapOf<String, StringResource>().apply {
        _collectCommonMainString0Resources(this)
    }
}
public actual val Res.allStringResources: Map<String, StringResource> by allStringResourcesDelegate
private val allStringArrayResourcesDelegate: Lazy<Map<String, StringArrayResource>> = lazy {
    mutableMapOf<String, StringArrayResource>(
    )
}
public actual val Res.allStringArrayResources: Map<String, StringArrayResource> by allStringArrayResourcesDelegate
private val allPluralStringResourcesDelegate: Lazy<Map<String, PluralStringResource>> = lazy {
    mutableMapOf<String, PluralStringResource>(
    )
}
public actual val Res.allPluralStringResources: Map<String, PluralStringResource> by allPluralStringResourcesDelegate
private val allFontResourcesDelegate: Lazy<Map<String, FontResource>> = lazy {
    mutableMapOf<String, FontResource>(
    )
}
public actual val Res.allFontResources: Map<String, FontResource> by allFontResourcesDelegate
