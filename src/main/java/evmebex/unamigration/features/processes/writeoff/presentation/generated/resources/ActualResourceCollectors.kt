/*
 * Builds lookup maps from resource key to resource object for the write-off module, one per
 * resource category, and exposes them through the Res.all*Resources extension properties. Each map
 * is filled on its first read by a lazy delegate that calls its collector function. The string and
 * plural collectors fill a mutable map through the _collect functions. The drawable, string-array
 * and font collectors return empty maps. The public properties only forward to the private
 * delegates, so every read after the first returns the same map instance.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")
package evmebex.unamigration.features.processes.writeoff.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

private fun allDrawableResourcesCollector(): Map<String, DrawableResource> = mutableMapOf<String, DrawableResource>()

/**
 * Both string collectors write into the same map, so if they put the same key, the later call to
 * _collectCommonMainString1Resources replaces the earlier entry.
 */
@OptIn(InternalResourceApi::class)
private fun allStringResourcesCollector(): Map<String, StringResource> = mutableMapOf<String, StringResource>().apply {
  _collectCommonMainString0Resources(this)
  _collectCommonMainString1Resources(this)
}

private fun allStringArrayResourcesCollector(): Map<String, StringArrayResource> =
    mutableMapOf<String, StringArrayResource>()

@OptIn(InternalResourceApi::class)
private fun allPluralStringResourcesCollector(): Map<String, PluralStringResource> = mutableMapOf<String,
    PluralStringResource>().apply {
  _collectCommonMainPlurals0Resources(this)
}

private fun allFontResourcesCollector(): Map<String, FontResource> = mutableMapOf<String, FontResource>()

/**
 * lazy uses its synchronized mode by default, so concurrent first reads still run the collector
 * once and share its result.
 */
private val allDrawableResourcesDelegate: Map<String, DrawableResource> by lazy { allDrawableResourcesCollector() }

private val allStringResourcesDelegate: Map<String, StringResource> by lazy { allStringResourcesCollector() }

private val allStringArrayResourcesDelegate: Map<String, StringArrayResource> by lazy {
    allStringArrayResourcesCollector() }

private val allPluralStringResourcesDelegate: Map<String, PluralStringResource> by lazy {
    allPluralStringResourcesCollector() }

private val allFontResourcesDelegate: Map<String, FontResource> by lazy { allFontResourcesCollector() }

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
