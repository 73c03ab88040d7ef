/*
 * Builds one name-keyed lookup map per resource kind and exposes each on Res as an extension
 * property. Each map sits behind a lazy delegate, so it is filled once on first read and the same
 * instance is returned afterwards. Only the string and plural maps get entries: a collector
 * function receives the new mutable map inside apply and inserts into it. The drawable, string
 * array and font maps stay empty.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Nothing is inserted in this apply block, so every lookup by name in this map returns null.
 */
private val allDrawableResourcesDelegate: Map<String, DrawableResource> by lazy {
    mutableMapOf<String, DrawableResource>().apply{
    }
}

val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesDelegate

private val allStringResourcesDelegate: Map<String, StringResource> by lazy {
    mutableMapOf<String, StringResource>().apply{
        _collectCommonMainString0Resources(this)
    }
}
val Res.allStringResources: Map<String, StringResource>
    get() = allStringResourcesDelegate

private val allStringArrayResourcesDelegate: Map<String, StringArrayResource> by lazy {
    mutableMapOf<String, StringArrayResource>().apply{
    }
}
val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = allStringArrayResourcesDelegate

private val allPluralStringResourcesDelegate: Map<String, PluralStringResource> by lazy {
    mutableMapOf<String, PluralStringResource>().apply{
        // Reading allPluralStringResources runs this collector, which also creates every plural
        // resource it registers.
        _collectCommonMainPlurals0Resources(this)
    }
}
val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = allPluralStringResourcesDelegate

private val allFontResourcesDelegate: Map<String, FontResource> by lazy {
    mutableMapOf<String, FontResource>().apply{
    }
}
val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesDelegate
