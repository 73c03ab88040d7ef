/*
 * Builds the repair-requests list link from the first portal whose name equals SEARCH_PORTAL_NAME.
 */
package ru.x5.una.features.supportrequestsview.domain.useCase

import ru.x5.una.features.portals.domain.useCase.GetPortalsUseCase

private const val SEARCH_PORTAL_NAME = "АСКО"

private const val WRS_REQUEST = "repair-requests/list"

class GetWrsPortalUseCase(
    private val getPortalsUseCase: GetPortalsUseCase,
) {
    suspend operator fun invoke(): String {
        val portal = getPortalsUseCase()
            .firstOrNull {
                it.name == SEARCH_PORTAL_NAME
            }
        // Appends the path with no separator, and a missing portal or null URL gives an empty
        // string.
        return portal?.url?.plus(WRS_REQUEST).orEmpty()
    }
}
