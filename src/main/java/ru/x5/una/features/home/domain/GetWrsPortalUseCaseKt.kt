/*
 * The portal name to match and the path appended to its URL.
 */
package ru.x5.una.features.home.domain

internal const val SEARCH_PORTAL_NAME = "АСКО"

internal const val WRS_REQUEST = "repair-requests/list"
