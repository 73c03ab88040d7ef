/*
 * Builds a typed write-off position from the raw scan data carried by the Init event and posts UI
 * state that the state manager derives from it. Init first sets an untouched original position,
 * then a separate working copy that feeds the state manager. The fields are lateinit, so Init must
 * run before anything reads them. The other two handlers post a state from the state manager's
 * notify call with false, or emit a route event to open the app settings, and never touch either
 * position.
 */
package ru.x5.mrm.writeOffGk.ui.position.scan.add

import androidx.lifecycle.SavedStateHandle
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionAlcoholAction
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionMarkingAction
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionType
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIEvent
import ru.x5.mrm.writeOffGk.ui.position.scan.add.model.WriteOffPositionScanAddUIState

class WriteOffPositionScanAddViewModel(
    savedStateHandle: SavedStateHandle,
) : BaseScreenViewModel<WriteOffPositionScanAddUIEvent, WriteOffPositionScanAddUIState, WriteOffPositionScanAddRouteEvent,
    WriteOffPositionScanAddStateManager>(
    savedStateHandle,
), AnalyticsDelegate {

    /**
     * The starting state is always a default UIState; the saved state handle is not read here.
     */
    override fun getInitUIState(savedStateHandle: SavedStateHandle?) =
        WriteOffPositionScanAddUIState()

    /**
     * Working copy that the UI state is built from; reading it before handleInit assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentPosition: WriteOffDocumentTypedPosition
    /**
     * Stays null until Init, then holds whatever reason code came with the scan data, which may
     * itself be null.
     */
    private var documentReasonCode: String? = null
    /**
     * Position exactly as built from the incoming scan data, held apart from the working copy so
     * the two are separate objects.
     */
    private lateinit var originalPosition: WriteOffDocumentTypedPosition

    private fun handleInit(event: WriteOffPositionScanAddUIEvent.Init) {
        documentReasonCode = event.positionScanData.documentReasonCode
        // The type string must equal an enum entry name exactly, case included; for example
        // "ALCOHOL" selects ALCOHOL, while any string with no match makes first throw
        // NoSuchElementException and aborts Init.
        val positionType = WriteOffDocumentPositionType.entries.first {
            it.name == event.positionScanData.positionType
        }

        // The when covers all six position types with no else branch. Each branch copies the
        // shared id, document, product and defect fields, then adds the fields specific to its
        // type.
        originalPosition = when (positionType) {
            WriteOffDocumentPositionType.MANUAL_COUNT -> event.positionScanData.run {
                WriteOffDocumentTypedPosition.ManualCountPosition(
                    positionId = positionId,
                    documentId = documentId,
                    product = WriteOffDocumentTypedPosition.Product(
                        plu = plu, name = name,
                    ),
                    countedQuantity = countedQuantity,
                    defectName = defectName,
                )
            }

            // Action names that match no enum entry are dropped by mapNotNull; for example, a list
            // holding one valid name and one unknown name yields a single action.
            WriteOffDocumentPositionType.ALCOHOL -> event.positionScanData.run {
                WriteOffDocumentTypedPosition.AlcoholPosition(
                    positionId = positionId,
                    documentId = documentId,
                    product = WriteOffDocumentTypedPosition.Product(
                        plu = plu, name = name,
                    ),
                    countedQuantity = countedQuantity,
                    defectName = defectName,
                    actions = alcoholActions.mapNotNull { name ->
                        WriteOffDocumentPositionAlcoholAction.entries.find { it.name == name }
                    },
                )
            }

            // Missing stamps become an empty mutable set, and present ones are copied into a new
            // set. Adding stamps to the position therefore never changes the scan data's
            // collection.
            WriteOffDocumentPositionType.ALCOHOL_SET -> event.positionScanData.run {
                WriteOffDocumentTypedPosition.AlcoholSetPosition(
                    positionId = positionId,
                    documentId = documentId,
                    product = WriteOffDocumentTypedPosition.Product(
                        plu = plu, name = name,
                    ),
                    countedQuantity = countedQuantity,
                    defectName = defectName,
                    currentScannedStamps = currentScannedAlcoholStamps?.toMutableSet() ?: mutableSetOf(),
                    alcoholSetStampsCount = sizeOfAlcoholSet,
                    actions = alcoholActions.mapNotNull { name ->
                        WriteOffDocumentPositionAlcoholAction.entries.find { it.name == name }
                    },
                )
            }

            // Here currentQuantity from the scan data goes into scannedStampsInfo, and
            // productShelfLife becomes the position's shelfLife.
            WriteOffDocumentPositionType.MARKING_INTERNAL_CAVIAR -> event.positionScanData.run {
                WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition(
                    positionId = positionId,
                    documentId = documentId,
                    product = WriteOffDocumentTypedPosition.Product(
                        plu = plu, name = name,
                    ),
                    countedQuantity = countedQuantity,
                    shelfLife = productShelfLife,
                    defectName = defectName,
                    scannedStampsInfo = currentQuantity,
                    actions = markingActions.mapNotNull { name ->
                        WriteOffDocumentPositionMarkingAction.entries.find { it.name == name }
                    },
                )
            }

            // This type takes countedQuantity as its scannedQuantity and has no shelf life field.
            WriteOffDocumentPositionType.MARKING_READY_FOOD -> event.positionScanData.run {
                WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition(
                    positionId = positionId,
                    documentId = documentId,
                    product = WriteOffDocumentTypedPosition.Product(
                        plu = plu, name = name,
                    ),
                    scannedQuantity = countedQuantity,
                    defectName = defectName,
                    scannedStampsInfo = currentQuantity,
                    actions = markingActions.mapNotNull { name ->
                        WriteOffDocumentPositionMarkingAction.entries.find { it.name == name }
                    },
                )
            }

            // This is the only branch that passes the unit into Product, and it keeps
            // currentQuantity under its own name.
            WriteOffDocumentPositionType.MARKING_EXTERNAL -> event.positionScanData.run {
                WriteOffDocumentTypedPosition.ExternalMarkingPosition(
                    positionId = positionId,
                    documentId = documentId,
                    product = WriteOffDocumentTypedPosition.Product(
                        plu = plu, name = name,
                        unit = unit,
                    ),
                    countedQuantity = countedQuantity,
                    defectName = defectName,
                    currentQuantity = currentQuantity,
                    actions = markingActions.mapNotNull { name ->
                        WriteOffDocumentPositionMarkingAction.entries.find { it.name == name }
                    },
                )
            }
        }

        // The when re-selects the concrete type so each branch can call that type's own copy.
        currentPosition = when (val it = originalPosition) {
            is WriteOffDocumentTypedPosition.ManualCountPosition -> it.copy()
            is WriteOffDocumentTypedPosition.AlcoholPosition -> it.copy()
            // The scanned stamps set is copied so the current position does not share it with the original one
            is WriteOffDocumentTypedPosition.AlcoholSetPosition -> it.copy(
                currentScannedStamps = it.currentScannedStamps.toMutableSet(),
            )
            is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> it.copy()
            is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> it.copy()
            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> it.copy()
        }

        // State is derived from the working copy, so it reflects the same data as the original at
        // this point.
        postUiState(stateManager.update(currentPosition))
    }

    private fun handleNotified() {
        // When the UI reports the notification as handled, the state manager is called with false
        // and its returned state is posted.
        postUiState(stateManager.notify(false))
    }

    private fun handleSettingsClick() {
        // Emits a one-off navigation event rather than changing the UI state.
        postRouteEvent(WriteOffPositionScanAddRouteEvent.OpenAppSettings)
    }
}
