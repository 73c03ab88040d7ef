/*
 * Builds lookup maps from resource key to resource object for the create-task module, exposed
 * through the Res.all*Resources extension properties. Only the string map gets entries, filled by
 * _collectCommonMainString0Resources. The drawable, string-array, plural and font maps are empty.
 * Each map is built on its first read by a lazy delegate, and that same instance is returned from
 * then on.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package evmebex.unamigration.features.tasks.createtask.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

private fun allDrawableResourcesCollector(): Map<String, DrawableResource> = mutableMapOf<String, DrawableResource>()

/**
 * The collector returns the mutable map typed as a read-only Map, so callers of allStringResources
 * get no mutation methods through that type.
 */
@OptIn(InternalResourceApi::class)
private fun allStringResourcesCollector(): Map<String, StringResource> = mutableMapOf<String, StringResource>().apply {
  _collectCommonMainString0Resources(this)
}

private fun allStringArrayResourcesCollector(): Map<String, StringArrayResource> =
    mutableMapOf<String, StringArrayResource>()

private fun allPluralStringResourcesCollector(): Map<String, PluralStringResource> =
    mutableMapOf<String, PluralStringResource>()

private fun allFontResourcesCollector(): Map<String, FontResource> = mutableMapOf<String, FontResource>()

private val allDrawableResourcesDelegate: Map<String, DrawableResource> by lazy { allDrawableResourcesCollector() }

private val allStringResourcesDelegate: Map<String, StringResource> by lazy { allStringResourcesCollector() }

private val allStringArrayResourcesDelegate: Map<String, StringArrayResource> by lazy {
    allStringArrayResourcesCollector() }

private val allPluralStringResourcesDelegate: Map<String, PluralStringResource> by lazy {
    allPluralStringResourcesCollector() }

private val allFontResourcesDelegate: Map<String, FontResource> by lazy { allFontResourcesCollector() }

/**
 * Each actual property forwards to its private delegate, so after the first read the getter only
 * returns the cached map.
 */
internal actual val Res.allDrawableResources: Map<String, DrawableResource>
  get() = allDrawableResourcesDelegate

internal actual val Res.allStringResources: Map<String, StringResource>
  get() = allStringResourcesDelegate

internal actual val Res.allStringArrayResources: Map<String, StringArrayResource>
  get() = allStringArrayResourcesDelegate

internal actual val Res.allPluralStringResources: Map<String, PluralStringResource>
  get() = allPluralStringResourcesDelegate

internal actual val Res.allFontResources: Map<String, FontResource>
  get() = allFontResourcesDelegate
