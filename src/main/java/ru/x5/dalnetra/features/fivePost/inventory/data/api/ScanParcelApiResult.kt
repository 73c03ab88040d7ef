/*
 * Closed set of scan outcomes: Created carries a redirect-permission flag, Accepted an optional
 * message, and Other carries nothing.
 */
package ru.x5.dalnetra.features.fivePost.inventory.data.api

sealed class ScanParcelApiResult {
    data class Created(
        val needCheckRedirectPermission: Boolean,
    ) : ScanParcelApiResult()

    data class Accepted(
        val message: String?,
    ) : ScanParcelApiResult()

    data object Other : ScanParcelApiResult()
}
