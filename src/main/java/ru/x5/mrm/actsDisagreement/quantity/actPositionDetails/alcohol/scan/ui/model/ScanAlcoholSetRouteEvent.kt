/*
 * Closed set of navigation outcomes: Complete carries box and check-status data, while GkAuth and
 * Settings are payload-free singletons, so a when over the type can be exhaustive without an else
 * branch.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.scan.ui.model

import ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.domain.CheckStatus

sealed class ScanAlcoholSetRouteEvent {

    /**
     * boxNumber is the only nullable field; being a plain class, two Complete instances with equal
     * values are still unequal.
     */
    class Complete(
        val isChangeData: Boolean,
        val boxNumber: String?,
        val isBoxVirtual: Boolean,
        val checkStatus: CheckStatus,
    ) : ScanAlcoholSetRouteEvent()
    object GkAuth : ScanAlcoholSetRouteEvent()
    object Settings : ScanAlcoholSetRouteEvent()
}
