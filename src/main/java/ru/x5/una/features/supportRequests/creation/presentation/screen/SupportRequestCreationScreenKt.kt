/*
 * Builds the support request creation screen as a navigation node and declares its shared
 * constants: description limits, section keys and MIME type filters.
 */
@file:JvmName("SupportRequestCreationScreenKt")

package ru.x5.una.features.supportRequests.creation.presentation.screen

import ru.x5.mrm.navigation.core.node.NavigationNode
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme

/**
 * Each call returns a new node, seeded with the chosen theme and the catalog levels that lead to
 * it.
 */
fun supportRequestCreationScreen(
    theme: UiSupportRequestsCatalogTheme,
    catalogLevels: List<UiSupportRequestsCatalogLevel>
): NavigationNode {
    return SupportRequestCreationScreen(theme, catalogLevels)
}

const val DESCRIPTION_MAX_SYMBOLS = 4_000
private const val DESCRIPTION_MIN_LINES = 4
private const val DESCRIPTION_MAX_LINES = 6

/**
 * Each key is a distinct string, so no two sections can be confused by key. Reusing a value would
 * break that.
 */
internal const val KEY_CATALOG_THEME = "CATALOG_THEME"
internal const val KEY_DESCRIPTION_ATTACHMENTS_DIVIDER = "DESCRIPTION_ATTACHMENTS_DIVIDER"
internal const val KEY_INITIATOR = "INITIATOR"
internal const val KEY_DESCRIPTION = "DESCRIPTION"
internal const val KEY_ATTACHMENTS = "ATTACHMENTS"
internal const val KEY_ATTACHMENTS_INITIATOR_DIVIDER = "ATTACHMENTS_INITIATOR_DIVIDER"
internal const val KEY_TEMPLATE_DESCRIPTION_DIVIDER = "TEMPLATE_DESCRIPTION_DIVIDER"
internal const val KEY_TEMPLATE_FIELDS = "TEMPLATE_FIELDS"

/**
 * The single wildcard entry accepts every MIME type, unlike the three-type list below.
 */
private val ANY_MIME_TYPE = arrayOf("*/*")
internal val ANY_VISUAL_MIME_TYPES = arrayOf(
    "application/pdf",
    "image/jpeg",
    "image/png",
)
