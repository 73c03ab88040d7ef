/*
 * Offers five String-keyed lookup maps on Res, one for each resource kind, and builds each one
 * lazily on first read. As shown, nothing is ever added, so every map is empty and any lookup
 * returns null.
 */
package brilerel.features.processes.printdiscountauto.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Each map is created mutable but exposed as a read-only Map. The default lazy mode is
 * synchronized, so concurrent first reads still produce a single instance.
 */
internal val Res.allDrawableResources: Map<String, DrawableResource> by lazy { mutableMapOf() }
internal val Res.allStringResources: Map<String, StringResource> by lazy { mutableMapOf() }
internal val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy { mutableMapOf() }
internal val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy { mutableMapOf() }
internal val Res.allFontResources: Map<String, FontResource> by lazy { mutableMapOf() }
