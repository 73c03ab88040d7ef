/*
 * Offers five String-keyed resource maps on this package's Res, each built lazily on first read.
 * Only the string map runs a setup step: the new map is handed to
 * _collectCommonMainString0Resources inside apply. The other four maps stay empty.
 */
package brilerel.features.processes.printdiscountauto.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

internal val Res.allDrawableResources: Map<String, DrawableResource> by lazy { mutableMapOf() }
internal val Res.allStringResources: Map<String, StringResource> by lazy {
        mutableMapOf<String, StringResource>().apply {
            // This runs once, inside the lazy initializer, so any change it makes to the map
            // happens before any reader sees it. If it throws, the lazy value stays unset and the
            // next read retries.
            _collectCommonMainString0Resources(this)
        }
    }
internal val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy { mutableMapOf() }
internal val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy { mutableMapOf() }
internal val Res.allFontResources: Map<String, FontResource> by lazy { mutableMapOf() }
