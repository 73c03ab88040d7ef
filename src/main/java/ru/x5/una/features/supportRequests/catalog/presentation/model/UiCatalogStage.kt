/*
 * Names the two catalog stages: catalog and theme.
 */
package ru.x5.una.features.supportRequests.catalog.presentation.model

enum class UiCatalogStage {
    CATALOG, THEME
}
