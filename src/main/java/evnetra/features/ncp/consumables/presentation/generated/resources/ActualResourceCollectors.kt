package evnetra.features.ncp.consumables.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * All drawable resources of the module, keyed by resource name.
 */
val Res.allDrawableResources: Map<String, DrawableResource> by
    lazy {
        // Nothing is added to this map, so every drawable lookup by name returns null. The lazy
        // delegate builds it once, on first access.
        mutableMapOf()
    }

/**
 * All string resources of the module, keyed by resource name.
 */
@OptIn(InternalResourceApi::class)
val Res.allStringResources: Map<String, StringResource> by
    lazy {
        // The map is built on the first read of this property and then reused; Kotlin's default
        // lazy is synchronized, so concurrent first reads build it only once.
        mutableMapOf<String, StringResource>().apply {
            // Keys come from the collector, so any later lookup must use the bare resource name.
            _collectCommonMainString0Resources(this)
        }
    }

/**
 * All string array resources of the module, keyed by resource name.
 */
val Res.allStringArrayResources: Map<String, StringArrayResource> by
    lazy {
        mutableMapOf()
    }

/**
 * All plural string resources of the module, keyed by resource name.
 */
val Res.allPluralStringResources: Map<String, PluralStringResource> by
    lazy {
        // Empty on purpose: plural lookups by name return null.
        mutableMapOf()
    }

/**
 * All font resources of the module, keyed by resource name.
 */
val Res.allFontResources: Map<String, FontResource> by
    lazy {
        mutableMapOf()
    }
