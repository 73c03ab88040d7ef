/*
 * Provides lazily built lookup tables, one per resource kind, that map names to resource objects
 * for this package's Res. Only the string and plural tables get collector calls, and each runs
 * once, the first time its table is read. The drawable, string-array and font tables start as
 * empty mutable maps. Because the same map instance is returned on every access, entries added
 * later stay visible to all callers.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package evnetra.features.shopequipment.detail.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

private val allDrawableResourcesLazy: Lazy<MutableMap<String, DrawableResource>> = lazy { mutableMapOf() }

public actual val Res.allDrawableResources: MutableMap<String, DrawableResource>
    get() = allDrawableResourcesLazy.value

@OptIn(InternalResourceApi::class)
private val allStringResourcesLazy: Lazy<MutableMap<String, StringResource>> = lazy { mutableMapOf<String, StringResource>().apply { _collectCommonMainString0Resources(this) } }

public actual val Res.allStringResources: MutableMap<String, StringResource>
    get() = allStringResourcesLazy.value

private val allStringArrayResourcesLazy: Lazy<MutableMap<String, StringArrayResource>> = lazy { mutableMapOf() }

public actual val Res.allStringArrayResources: MutableMap<String, StringArrayResource>
    get() = allStringArrayResourcesLazy.value

@OptIn(InternalResourceApi::class)
private val allPluralStringResourcesLazy: Lazy<MutableMap<String, PluralStringResource>> = lazy { mutableMapOf<String, PluralStringResource>().apply { _collectCommonMainPlurals0Resources(this) } }

public actual val Res.allPluralStringResources: MutableMap<String, PluralStringResource>
    get() = allPluralStringResourcesLazy.value

private val allFontResourcesLazy: Lazy<MutableMap<String, FontResource>> = lazy { mutableMapOf() }

public actual val Res.allFontResources: MutableMap<String, FontResource>
    get() = allFontResourcesLazy.value
