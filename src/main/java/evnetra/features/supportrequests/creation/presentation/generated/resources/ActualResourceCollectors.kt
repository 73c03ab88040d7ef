/*
 * Provides five String-keyed resource maps (drawables, strings, string arrays, plurals, fonts) as
 * extension properties on Res, each backed by its own private lazy delegate. A map is built the
 * first time its property is read, and later reads return that same instance. Only the string map
 * is filled, by passing it to _collectCommonMainString0Resources. The other four stay empty.
 * Callers see each map through the read-only Map type, while the stored object stays mutable.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package evnetra.features.supportrequests.creation.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Kotlin's default lazy mode runs this initializer at most once, even if several threads read the
 * property at the same moment.
 */
private val allDrawableResourcesDelegate = lazy<MutableMap<String, DrawableResource>> {
      mutableMapOf<String, DrawableResource>()
    }

public actual val Res.allDrawableResources: Map<String, DrawableResource>
  get() = allDrawableResourcesDelegate.value

private val allStringResourcesDelegate = lazy<MutableMap<String, StringResource>> {
      mutableMapOf<String, StringResource>().apply {
                 // The collector receives the new map and adds entries to it before the lazy value
                 // is published, so no reader ever sees the string map half filled.
                 _collectCommonMainString0Resources(this)
             }
    }

public actual val Res.allStringResources: Map<String, StringResource>
  get() = allStringResourcesDelegate.value

private val allStringArrayResourcesDelegate = lazy<MutableMap<String, StringArrayResource>> {
      mutableMapOf<String, StringArrayResource>()
    }

public actual val Res.allStringArrayResources: Map<String, StringArrayResource>
  get() = allStringArrayResourcesDelegate.value

private val allPluralStringResourcesDelegate = lazy<MutableMap<String, PluralStringResource>> {
      mutableMapOf<String, PluralStringResource>()
    }

public actual val Res.allPluralStringResources: Map<String, PluralStringResource>
  get() = allPluralStringResourcesDelegate.value

private val allFontResourcesDelegate = lazy<MutableMap<String, FontResource>> {
      mutableMapOf<String, FontResource>()
    }

public actual val Res.allFontResources: Map<String, FontResource>
  get() = allFontResourcesDelegate.value
