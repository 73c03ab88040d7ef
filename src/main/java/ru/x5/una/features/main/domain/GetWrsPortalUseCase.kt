/*
 * Finds the portal whose name exactly equals SEARCH_PORTAL_NAME and returns its url with
 * WRS_REQUEST appended. It returns an empty string when no portal matches or the url is null.
 */
package ru.x5.una.features.main.domain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.x5.una.features.portals.domain.useCase.GetPortalsUseCase

private const val SEARCH_PORTAL_NAME = "АСКО"
private const val WRS_REQUEST = "repair-requests/list"

class GetWrsPortalUseCase(
    private val getPortalsUseCase: GetPortalsUseCase,
) {

    suspend operator fun invoke(): String = withContext(Dispatchers.Default) {
        val portal = getPortalsUseCase().find { it.name == SEARCH_PORTAL_NAME }
        // This is plain concatenation with no separator added, so the slash between the url and
        // the path must already be in the url.
        portal?.url?.plus(WRS_REQUEST) ?: ""
    }
}
