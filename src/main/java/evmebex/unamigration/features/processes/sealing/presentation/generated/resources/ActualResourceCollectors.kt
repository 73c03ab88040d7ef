/*
 * Builds the cached name-to-resource tables for the sealing package's Res. Each lazy property
 * creates its map on first read and returns that same instance afterwards. Only strings and
 * plurals are filled, from one collector each, while drawables, string arrays and fonts stay
 * empty. allFontResources is public; the rest are internal.
 */
@file:OptIn(InternalResourceApi::class)

package evmebex.unamigration.features.processes.sealing.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@Suppress("UNUSED_PARAMETER", "EXTENSION_SHADOWED_BY_MEMBER")
internal val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    val map = mutableMapOf<String, DrawableResource>()

    map
}

@Suppress("UNUSED_PARAMETER", "EXTENSION_SHADOWED_BY_MEMBER")
internal val Res.allStringResources: Map<String, StringResource> by lazy {
    val map = mutableMapOf<String, StringResource>()
    // With a single collector there is no ordering concern between string groups; the table holds
    // exactly what this one call puts in.
    _collectCommonMainString0Resources(map)

    map
}

@Suppress("UNUSED_PARAMETER", "EXTENSION_SHADOWED_BY_MEMBER")
internal val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    val map = mutableMapOf<String, StringArrayResource>()

    map
}

@Suppress("UNUSED_PARAMETER", "EXTENSION_SHADOWED_BY_MEMBER")
internal val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    val map = mutableMapOf<String, PluralStringResource>()
    // The plural table likewise comes from one collector, which adds one entry keyed by its
    // resource name.
    _collectCommonMainPlurals0Resources(map)

    map
}

@Suppress("UNUSED_PARAMETER", "EXTENSION_SHADOWED_BY_MEMBER")
public val Res.allFontResources: Map<String, FontResource> by lazy {
    val map = mutableMapOf<String, FontResource>(
    )

    map
}
