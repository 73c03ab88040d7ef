/*
 * Declares five lazily built maps on Res, keyed by String, one each for drawables, strings, string
 * arrays, plurals and fonts. Nothing fills them here, so every lookup returns null.
 */
package brilerel.features.processes.requestmark.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

internal val Res.allDrawableResources: Map<String, DrawableResource> by lazy { mutableMapOf() }
/**
 * The map is declared as read-only Map over a mutable instance. Synchronized lazy initialization
 * guarantees that all readers share one instance.
 */
internal val Res.allStringResources: Map<String, StringResource> by lazy { mutableMapOf() }
internal val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy { mutableMapOf() }
internal val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy { mutableMapOf() }
internal val Res.allFontResources: Map<String, FontResource> by lazy { mutableMapOf() }
