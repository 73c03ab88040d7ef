/*
 * Builds the repair-request list URL by appending WRS_REQUEST to the URL of the portal named
 * SEARCH_PORTAL_NAME.
 */
package ru.x5.una.features.home.domain

import ru.x5.una.features.portals.domain.useCase.GetPortalsUseCase

class GetWrsPortalUseCase(
    private val getPortalsUseCase: GetPortalsUseCase
) {

    suspend operator fun invoke(): String {
        val portals = getPortalsUseCase.invoke()
        // The first matching portal wins. Strings are concatenated directly, so "base/" gives
        // "base/repair-requests/list". No match or a null url yields "".
        val urlWRS = portals
            .find { it.name == SEARCH_PORTAL_NAME }
            ?.let { portalItem ->
                portalItem.url?.let { portalUrl -> portalUrl + WRS_REQUEST }
            } ?: ""
        return urlWRS
    }
}
