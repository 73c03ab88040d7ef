/*
 * Declares this module's plural string resources, each created lazily and exposed as an extension
 * on Res.plurals, plus a function that registers them all by name in a map the caller supplies.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * Path prefix for the resource files; it matches the prefix that Res.readBytes and Res.getUri add,
 * so items resolve within the same resource folder.
 */
private const val MD = "composeResources/evmebex.unamigration.features.tasks.expirationdates.presentation.generated.resources/"

private val features_task_expiration_dates__days_countDelegate: PluralStringResource by lazy {
    // The id is the key with a "plurals:" prefix. The single ResourceItem has no qualifiers and
    // points into strings.commonMain.cvr at offset 10 with size 175.
    PluralStringResource("plurals:features_task_expiration_dates__days_count", "features_task_expiration_dates__days_count", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 175),
    )
)
}

public val Res.plurals.features_task_expiration_dates__days_count: PluralStringResource
    get() = features_task_expiration_dates__days_countDelegate

private val features_task_expiration_dates__leftDelegate: PluralStringResource by lazy {
    // Uses the same file as days_count, but this entry's ResourceItem gives offset 186 and size
    // 189.
    PluralStringResource("plurals:features_task_expiration_dates__left", "features_task_expiration_dates__left", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 186, 189),
    )
)
}

public val Res.plurals.features_task_expiration_dates__left: PluralStringResource
    get() = features_task_expiration_dates__leftDelegate

@InternalResourceApi
internal fun _collectCommonMainPlurals0Resources(map: MutableMap<String, PluralStringResource>) {
    // Each map key equals the resource's key argument. Reading the getter here creates the lazy
    // instance if it does not exist yet.
    map.put("features_task_expiration_dates__days_count", Res.plurals.features_task_expiration_dates__days_count)
    map.put("features_task_expiration_dates__left", Res.plurals.features_task_expiration_dates__left)
}
