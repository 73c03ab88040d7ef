/*
 * Builds one lookup map per resource kind, keyed by resource name, and exposes each map as an
 * extension property on Res. Each map is built on the first read of its property, and the same
 * instance is returned after that. Only the string map gets entries, which come from
 * _collectCommonMainString0Resources. The drawable, string array, plural and font maps stay empty.
 */
@file:OptIn(InternalResourceApi::class)

package aura.features.fivepost.shipment.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The also block adds nothing, so this delegate resolves to an empty map. The same holds for the
 * array, plural and font delegates below.
 */
private val allDrawableResourcesDelegate: Lazy<Map<String, DrawableResource>> = lazy {
  mutableMapOf<String, DrawableResource>().also { map ->
    
  }
}

/**
 * lazy's default synchronized mode stops two concurrent first reads from building the map twice.
 * Later reads get the cached instance.
 */
public val Res.allDrawableResources: Map<String, DrawableResource> by allDrawableResourcesDelegate

private val allStringResourcesDelegate: Lazy<Map<String, StringResource>> = lazy {
  mutableMapOf<String, StringResource>().also { map ->
    _collectCommonMainString0Resources(map)
  }
}

public val Res.allStringResources: Map<String, StringResource> by allStringResourcesDelegate

private val allStringArrayResourcesDelegate: Lazy<Map<String, StringArrayResource>> = lazy {
  mutableMapOf<String, StringArrayResource>().also { map ->
    
  }
}

public val Res.allStringArrayResources: Map<String, StringArrayResource> by
    allStringArrayResourcesDelegate

private val allPluralStringResourcesDelegate: Lazy<Map<String, PluralStringResource>> = lazy {
  mutableMapOf<String, PluralStringResource>().also { map ->
    
  }
}

public val Res.allPluralStringResources: Map<String, PluralStringResource> by
    allPluralStringResourcesDelegate

private val allFontResourcesDelegate: Lazy<Map<String, FontResource>> = lazy {
  mutableMapOf<String, FontResource>().also { map ->
    
  }
}

public val Res.allFontResources: Map<String, FontResource> by allFontResourcesDelegate
