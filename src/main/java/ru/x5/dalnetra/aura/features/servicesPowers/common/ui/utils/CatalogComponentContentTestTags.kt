/*
 * String identifiers for catalog content: pull-to-refresh and the empty, error and not-found
 * screens, all prefixed CatalogComponentContent_.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils

object CatalogComponentContentTestTags {
    const val PULL_TO_REFRESH = "CatalogComponentContent_PullToRefresh"
    const val EMPTY_SCREEN = "CatalogComponentContent_EmptyScreen"
    const val ERROR_SCREEN = "CatalogComponentContent_ErrorScreen"
    const val NOT_FOUND_SCREEN = "CatalogComponentContent_NotFoundScreen"
}
