package evnetra.features.ncp.generated.resources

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
        mutableMapOf()
    }

/**
 * All string resources of the module, keyed by resource name.
 */
@OptIn(InternalResourceApi::class)
val Res.allStringResources: Map<String, StringResource> by
    lazy {
        // Built once, on first access, and reused afterwards; the property's static type is
        // read-only Map.
        mutableMapOf<String, StringResource>().apply {
            // Filled from this package's string table, so the keys match the plain names
            // registered there.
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
        mutableMapOf()
    }

/**
 * All font resources of the module, keyed by resource name.
 */
val Res.allFontResources: Map<String, FontResource> by
    lazy {
        // Nothing is added, so every font lookup by name returns null.
        mutableMapOf()
    }
