/*
 * Gives the Res object five resource tables keyed by name, each built lazily the first time it is
 * read and returned only as a read-only Map. Only the string table receives entries here, via
 * _collectCommonMainString0Resources; the drawable, string array, plural and font tables stay
 * empty, as nothing in this file fills them.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package evmebex.features.tasks.details.co.presentation.generated.resources

/**
 * Kotlin's lazy is synchronized unless told otherwise, so simultaneous first reads still make one
 * map.
 */
private val allDrawableResourcesDelegate = lazy { mutableMapOf<String, org.jetbrains.compose.resources.DrawableResource>() }
/**
 * The Map type keeps callers reading through Res from adding entries.
 */
internal actual val Res.allDrawableResources: Map<String, org.jetbrains.compose.resources.DrawableResource> by allDrawableResourcesDelegate

private val allStringResourcesDelegate = lazy {
    mutableMapOf<String, org.jetbrains.compose.resources.StringResource>().apply {
        // The collector works on the map inside apply, so its entries are present before the lazy
        // value is first returned.
        _collectCommonMainString0Resources(this)
    }
}
internal actual val Res.allStringResources: Map<String, org.jetbrains.compose.resources.StringResource> by allStringResourcesDelegate

private val allStringArrayResourcesDelegate = lazy { mutableMapOf<String, org.jetbrains.compose.resources.StringArrayResource>() }
internal actual val Res.allStringArrayResources: Map<String, org.jetbrains.compose.resources.StringArrayResource> by allStringArrayResourcesDelegate

private val allPluralStringResourcesDelegate = lazy { mutableMapOf<String, org.jetbrains.compose.resources.PluralStringResource>() }
internal actual val Res.allPluralStringResources: Map<String, org.jetbrains.compose.resources.PluralStringResource> by allPluralStringResourcesDelegate

private val allFontResourcesDelegate = lazy { mutableMapOf<String, org.jetbrains.compose.resources.FontResource>() }
internal actual val Res.allFontResources: Map<String, org.jetbrains.compose.resources.FontResource> by allFontResourcesDelegate
