/*
 * Builds one lazy, name-keyed lookup map per resource kind and exposes each on Res. Each map is
 * filled once, on its first read. In this module only the string map gets entries, from a
 * collector that receives the new map inside apply. The drawable, string array, plural and font
 * maps stay empty.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package evmebex.unamigration.features.tasks.manualtask.presentation.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

private val allDrawableResourcesDelegate: Map<String, DrawableResource> by lazy {
    mutableMapOf<String, DrawableResource>().apply{
    }
}

val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesDelegate

private val allStringResourcesDelegate: Map<String, StringResource> by lazy {
    mutableMapOf<String, StringResource>().apply{
        // Reading allStringResources runs this collector on first access; the keys it inserts are
        // the only ones this map will ever hold.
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
    // Nothing is inserted here, unlike the plural map of the expirationdates module, so any plural
    // lookup by name returns null.
    mutableMapOf<String, PluralStringResource>().apply{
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
