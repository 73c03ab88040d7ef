/*
 * Defines six string accessors for the category selector as lazy extension properties on
 * Res.string. Each one builds its StringResource once, on first read, and returns that same object
 * afterwards. Every resource has a single ResourceItem with no qualifiers, pointing at a byte
 * range in the same compiled strings file under MD. The file-wide opt-in is needed because these
 * constructors belong to the internal resource API.
 */
@file:OptIn(InternalResourceApi::class)

package ru.x5.dalnetra.aura.common.features.categories.selector.presentation.generated.resources

import kotlin.OptIn
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * Prefix shared by every ResourceItem path in this file.
 */
private const val MD: String = "composeResources/ru.x5.dalnetra.aura.common.features.categories.selector.presentation.generated.resources/"

/**
 * Offset 10 and size 91 cover bytes 10 to 100, and the next entry starts at 102. The ranges run in
 * order without overlap, so all of them must be regenerated together whenever the strings file
 * changes.
 */
public val Res.string.common_features_categories__selector_all_categories: StringResource by lazy {
  StringResource("string:common_features_categories__selector_all_categories", "common_features_categories__selector_all_categories", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 91),
  ))
}

public val Res.string.common_features_categories__selector_find_category: StringResource by lazy {
  StringResource("string:common_features_categories__selector_find_category", "common_features_categories__selector_find_category", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 102, 90),
  ))
}

public val Res.string.common_features_categories__selector_product_categories: StringResource by lazy {
  StringResource("string:common_features_categories__selector_product_categories", "common_features_categories__selector_product_categories", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 193, 99),
  ))
}

public val Res.string.common_features_categories__selector_ready: StringResource by lazy {
  StringResource("string:common_features_categories__selector_ready", "common_features_categories__selector_ready", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 293, 70),
  ))
}

public val Res.string.common_features_categories__selector_ready_state: StringResource by lazy {
  StringResource("string:common_features_categories__selector_ready_state", "common_features_categories__selector_ready_state", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 364, 84),
  ))
}

public val Res.string.common_features_categories__selector_reset: StringResource by lazy {
  StringResource("string:common_features_categories__selector_reset", "common_features_categories__selector_reset", setOf(
    ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 449, 70),
  ))
}
