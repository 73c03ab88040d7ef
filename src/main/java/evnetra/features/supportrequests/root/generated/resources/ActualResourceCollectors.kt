/*
 * Provides five String-keyed resource maps (drawables, strings, string arrays, plurals, fonts) as
 * extension properties on Res, each backed by its own private lazy delegate. A map is built the
 * first time its property is read, and later reads return that same instance. In this package all
 * five maps start empty, and nothing here adds entries, so every lookup by key returns null.
 * Callers see each map through the read-only Map type.
 */
@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package evnetra.features.supportrequests.root.generated.resources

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
      // Unlike the other packages, this string map has no collector call, so it stays empty.
      mutableMapOf<String, StringResource>()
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
