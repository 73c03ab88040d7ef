/*
 * Supplies the platform implementations of the Res catalog properties, which map resource names to
 * drawable, string, string-array, plural and font resources. Each map is built inside a lazy block
 * on first access and the same instance is returned on every later read. All five apply blocks add
 * no entries, so every map is empty. The file-level Suppress silences the compiler diagnostic for
 * an actual declaration without a matching expect.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package ru.x5.dalnetra.aura.common.ui.ds.icons.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * lazy uses its default synchronized mode, so concurrent first reads still build the map only
 * once.
 */
private val drawableResourcesLazy = lazy {
    mutableMapOf<String, DrawableResource>().apply {
    }
}

/**
 * Exposed as a read-only Map although the instance underneath is a MutableMap.
 */
@InternalResourceApi
public actual val Res.allDrawableResources: Map<String, DrawableResource>
    get() = drawableResourcesLazy.value

private val stringResourcesLazy = lazy {
    mutableMapOf<String, StringResource>().apply {
    }
}

@InternalResourceApi
public actual val Res.allStringResources: Map<String, StringResource>
    get() = stringResourcesLazy.value

private val stringArrayResourcesLazy = lazy {
    mutableMapOf<String, StringArrayResource>().apply {
    }
}

@InternalResourceApi
public actual val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = stringArrayResourcesLazy.value

private val pluralStringResourcesLazy = lazy {
    mutableMapOf<String, PluralStringResource>().apply {
    }
}

@InternalResourceApi
public actual val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = pluralStringResourcesLazy.value

private val fontResourcesLazy = lazy {
    mutableMapOf<String, FontResource>().apply {
    }
}

@InternalResourceApi
public actual val Res.allFontResources: Map<String, FontResource>
    get() = fontResourcesLazy.value
