/*
 * Builds lookup maps from resource key to resource object, one map per resource kind, each filled
 * once on first read through lazy. Only the string map gets entries, from the common-main
 * collector. The drawable, string-array, plural and font maps stay empty.
 */
package evmebex.unamigration.features.processes.expirationcalculator.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Empty, so a lookup by any key here yields null.
 */
public val Res.allDrawableResources: Map<String, DrawableResource> by lazy { mutableMapOf<String, DrawableResource>(
) }

@OptIn(InternalResourceApi::class)
public val Res.allStringResources: Map<String, StringResource> by lazy { mutableMapOf<String,
    StringResource>().apply {
  // Runs once, inside the lazy initializer, before the map is handed out typed as read-only Map.
  _collectCommonMainString0Resources(this)
} }

public val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy { mutableMapOf<String,
    StringArrayResource>(
) }

public val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy { mutableMapOf<String,
    PluralStringResource>(
) }

public val Res.allFontResources: Map<String, FontResource> by lazy { mutableMapOf<String, FontResource>(
) }
