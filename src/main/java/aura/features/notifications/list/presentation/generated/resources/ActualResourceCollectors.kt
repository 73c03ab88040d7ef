/*
 * Backs the list module's Res object with lazily built name-to-resource maps; the string map is
 * filled once by this package's common-main string collector, and the drawable, array, plural and
 * font maps stay empty.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package aura.features.notifications.list.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

public actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    emptyMap<String, DrawableResource>().toMutableMap()
}

/**
 * Because the map is exposed as a read-only Map, callers cannot add to it after the collector has
 * run.
 */
public actual val Res.allStringResources: Map<String, StringResource> by lazy {
    mutableMapOf<String, StringResource>().apply {
        _collectCommonMainString0Resources(this)
    }
}

public actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    emptyMap<String, StringArrayResource>().toMutableMap()
}

public actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    emptyMap<String, PluralStringResource>().toMutableMap()
}

public actual val Res.allFontResources: Map<String, FontResource> by lazy {
    emptyMap<String, FontResource>().toMutableMap()
}
