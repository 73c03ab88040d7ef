/*
 * Holds the per-type resource registries for this module. Each one is built once, on first access,
 * by a lazy delegate and is returned by its extension getter. Strings, string arrays and plurals
 * are filled by collector functions that put entries into a fresh mutable map. Drawables and fonts
 * stay empty.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
@file:OptIn(InternalResourceApi::class)

package evmebex.features.processes.actsdisagreement.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

private val allDrawableResourcesCache: Map<String, DrawableResource> by lazy {
    mutableMapOf<String, DrawableResource>()
}

public actual val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesCache

private val allStringResourcesCache: Map<String, StringResource> by lazy {
    mutableMapOf<String, StringResource>().apply {
// Three string collectors run in order on one map, and a key put twice keeps the later value.
_collectCommonMainString0Resources(this)
_collectCommonMainString1Resources(this)
_collectCommonMainString2Resources(this)
    }
}

public actual val Res.allStringResources:
    Map<String, StringResource>
        get() = allStringResourcesCache

private val allStringArrayResourcesCache: Map<String, StringArrayResource> by lazy {
    mutableMapOf<String, StringArrayResource>().apply {
// Adds both array entries under their resource keys: the base create-defect-requirements list and
// its v2 variant.
_collectCommonMainArray0Resources(this)
    }
}

public actual val Res.allStringArrayResources:
    Map<String, StringArrayResource>
        get() = allStringArrayResourcesCache

private val allPluralStringResourcesCache: Map<String, PluralStringResource> by lazy {
    mutableMapOf<String, PluralStringResource>().apply {
_collectCommonMainPlurals0Resources(this)
    }
}

public actual val Res.allPluralStringResources:
    Map<String, PluralStringResource>
        get() = allPluralStringResourcesCache

private val allFontResourcesCache: Map<String, FontResource> by lazy {
    mutableMapOf<String, FontResource>()
}

public actual val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesCache
