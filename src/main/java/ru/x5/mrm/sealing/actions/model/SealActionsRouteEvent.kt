/*
 * Navigation requests sent by the seal actions list screen: back, filter, scan a sheet or seals,
 * create an operation from scanned data, or open one action's details.
 */
package ru.x5.mrm.sealing.actions.model

import java.time.LocalDate
import ru.x5.mrm.sealing.domain.model.SealActionType

sealed class SealActionsRouteEvent {

    object Back : SealActionsRouteEvent()

    class Filter(
        val date: LocalDate?,
        val accompanyingSheetNumber: String?,
        val sealNumber: String?,
    ) : SealActionsRouteEvent()

    /**
     * The action type is nullable here, so scanning can start before a type is chosen.
     */
    class AccompanyingSheetScan(val sealActionType: SealActionType?) : SealActionsRouteEvent()

    class SealsScan(val sealActionType: SealActionType?) : SealActionsRouteEvent()

    /**
     * Unlike the scan events, actionType is non-null, so an operation is never created without a
     * type.
     */
    class CreateOperation(
        val actionType: SealActionType,
        val accompanyingSheetNumber: String?,
        val sealNumbers: List<String>,
    ) : SealActionsRouteEvent()

    class Details(val sealActionId: String) : SealActionsRouteEvent()
}
