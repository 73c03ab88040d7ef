/*
 * Tags a catalog field as either a catalog entry or a theme.
 */
package ru.x5.una.features.supportRequests.catalog.presentation.model

enum class CatalogFieldType {
    CATALOG, THEME
}
