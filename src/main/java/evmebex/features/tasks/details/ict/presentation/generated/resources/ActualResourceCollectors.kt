/*
 * Declares five lazy maps on Res, one per resource kind and keyed by String. Only the string map
 * is handed to _collectCommonMainString0Resources for its entries. The drawable, string-array,
 * plural and font maps are built empty, so looking up any name in them returns null.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package evmebex.features.tasks.details.ict.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * The map is built a single time when first read, and that one instance is reused afterwards.
 * Callers see it only as a read-only Map.
 */
@Suppress("ObjectPropertyName", "RemoveRedundantQualifierName", "UnusedReceiverParameter")
internal actual val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    val map = mutableMapOf<String, DrawableResource>()

    map
}

@Suppress("ObjectPropertyName", "RemoveRedundantQualifierName", "UnusedReceiverParameter")
internal actual val Res.allStringResources: Map<String, StringResource> by lazy {
    val map = mutableMapOf<String, StringResource>()
    // The map goes to the collector before being returned, so its entries are exactly those that
    // call inserts.
    _collectCommonMainString0Resources(map)
    map
}

@Suppress("ObjectPropertyName", "RemoveRedundantQualifierName", "UnusedReceiverParameter")
internal actual val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    val map = mutableMapOf<String, StringArrayResource>()

    map
}

@Suppress("ObjectPropertyName", "RemoveRedundantQualifierName", "UnusedReceiverParameter")
internal actual val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    val map = mutableMapOf<String, PluralStringResource>()

    map
}

@Suppress("ObjectPropertyName", "RemoveRedundantQualifierName", "UnusedReceiverParameter")
internal actual val Res.allFontResources: Map<String, FontResource> by lazy {
    val map = mutableMapOf<String, FontResource>()

    map
}
