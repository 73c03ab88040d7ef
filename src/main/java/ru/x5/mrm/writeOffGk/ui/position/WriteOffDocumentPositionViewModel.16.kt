/*
 * Drives the screen for one write-off document position, turning user events into route events,
 * dialogs, analytics and UI state through the base screen view model. The position on screen lives
 * in currentPosition, which must be assigned before any handler reads it. Deleting a marked
 * position can take several steps. handleCisDeleteClick picks a path from the position's marking
 * actions and may store a follow-up in afterEnterDates. handleEnteredDates runs that follow-up
 * once the user sends back entered dates. Adding an expiration date runs under launchWithGKError,
 * which can repeat the work after an error or after the GK authentication screen.
 */
package ru.x5.mrm.writeOffGk.ui.position

import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionMarkingAction
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.ui.WriteOffGkAnalyticEvents
import ru.x5.mrm.writeOffGk.ui.enterDates.EnterDatesMode
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIState

/**
 * args and stateManagerFactory are only constructor parameters, used once to build stateManager;
 * analytics calls go to a DefaultAnalyticsDelegate instance.
 */
internal class WriteOffDocumentPositionViewModel(
    args: WriteOffDocumentPositionArgs,
    private val writeOffDocumentRepository: WriteOffDocumentRepositoryContract,
    private val processing3Cis: ProcessingLoad3CisUseCase,
    private val transportationDateConverter: TransportationDateConverter,
    stateManagerFactory: WriteOffDocumentPositionStateManagerFactory,
) : BaseScreenViewModel<WriteOffDocumentPositionUIEvent, WriteOffDocumentPositionUIState, WriteOffDocumentPositionRouteEvent, WriteOffDocumentPositionStateManager>(),
    AnalyticsDelegate by DefaultAnalyticsDelegate() {

    /**
     * Built once at construction from the product name and the inside-units measure in args; its
     * text properties give the dialog titles and button labels used below.
     */
    override val stateManager: WriteOffDocumentPositionStateManager = with(args) {
        stateManagerFactory.create(
            selectedProductName = presentationSProducts.productName,
            writeOffInsideUnitsMeasure = presentationDocumentMetaData.writeOffInsideUnitsMeasure
        )
    }

    // Action run after the user has entered dates on the enter-dates screen
    private var afterEnterDates: (suspend () -> Unit)? = null
    /**
     * Holds a repeat of handleAddedExpirationDate, stored just before the route to GkAuthScreen
     * when the work reports that authentication is needed.
     */
    private var afterAuthGkSuccess: (() -> Unit)? = null

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var currentPosition: WriteOffDocumentTypedPosition
    /**
     * Only read to set checkForMitaiForgingDate, which is true just when the code equals "963";
     * null gives false.
     */
    private var documentReasonCode: String? = null

    private fun handleCisDeleteClick() {
        // The property is copied into a local val so the when can smart-cast it, which a mutable
        // property does not allow; positions of any other type ignore the click.
        when (val currentPosition = currentPosition) {
            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                // Each flag is true when its action is in the position's markingActions. The
                // chosen branch depends on which combination of flags is set.
                val deleteWithCis = WriteOffDocumentPositionMarkingAction.DELETE_CIS in currentPosition.markingActions
                val deleteWithExpirationDate = WriteOffDocumentPositionMarkingAction.DELETE_EXPIRATION_DATE in currentPosition.markingActions
                val deleteWithProductionDate = WriteOffDocumentPositionMarkingAction.DELETE_PRODUCTION_DATE in currentPosition.markingActions
                val deleteCount = WriteOffDocumentPositionMarkingAction.DELETE_QUANTITY in currentPosition.markingActions
                // CIS deletion with no date-based deletion.
                if (deleteWithCis && !deleteWithExpirationDate && !deleteWithProductionDate) {
                    if (deleteCount) {
                        // Both deletion ways are allowed, so the user chooses between scanning a
                        // DataMatrix and deleting without one. The second button stores a
                        // follow-up first, so a later EnteredDates event runs deleteWithoutCis
                        // again and then opens the scan-delete screen.
                        postUiMessage(
                            UiMessage.ActionDialog(
                                title = stateManager.howDoYouWantToDeleteAnItem,
                                description = stateManager.inThisWriteOffPositionThereAreProductUnitsAddedInDifferentWays,
                                actionButtons = listOf(
                                    UiMessage.ActionButton(
                                        text = stateManager.scanDataMatrix,
                                        block = {
                                            postRouteEvent(WriteOffDocumentPositionRouteEvent.OpenScanDelete(getPositionScanData()))
                                        }
                                    ),
                                    UiMessage.ActionButton(
                                        text = stateManager.deleteWithoutDatamatrix,
                                        block = {
                                            afterEnterDates = {
                                                deleteWithoutCis()
                                                postRouteEvent(WriteOffDocumentPositionRouteEvent.OpenScanDelete(getPositionScanData()))
                                            }
                                            deleteWithoutCis()
                                        }
                                    )
                                ),
                                cancelButton = stateManager.cancel
                            )
                        )
                    } else {
                        // Only CIS deletion is allowed, so the scan-delete screen opens with no
                        // dialog.
                        postRouteEvent(WriteOffDocumentPositionRouteEvent.OpenScanDelete(getPositionScanData()))
                    }
                } else if (deleteWithCis && (deleteWithExpirationDate || deleteWithProductionDate)) {
                    // CIS deletion plus a date-based deletion: the user either scans, or enters a
                    // date and then deletes without CIS and goes on to scan. The date mode is
                    // expiration when that action is present, otherwise production. A null
                    // shelfLife is sent as 0.
                    postUiMessage(
                        UiMessage.ActionDialog(
                            title = stateManager.howDoYouWantToDeleteAnItem,
                            description = stateManager.inThisWriteOffPositionThereAreProductUnitsAddedInDifferentWays,
                            actionButtons = listOf(
                                UiMessage.ActionButton(
                                    text = stateManager.scanDataMatrix,
                                    block = {
                                        postRouteEvent(WriteOffDocumentPositionRouteEvent.OpenScanDelete(getPositionScanData()))
                                    }
                                ),
                                UiMessage.ActionButton(
                                    text = stateManager.enterDate,
                                    block = {
                                        afterEnterDates = {
                                            deleteWithoutCis()
                                            postRouteEvent(WriteOffDocumentPositionRouteEvent.OpenScanDelete(getPositionScanData()))
                                        }
                                        postRouteEvent(
                                            WriteOffDocumentPositionRouteEvent.EnterDates(
                                                mode = if (deleteWithExpirationDate) EnterDatesMode.EXPIRATION_DATE else EnterDatesMode.PRODUCTION_DATE,
                                                shelfLife = currentPosition.shelfLife ?: 0,
                                                checkForMitaiForgingDate = documentReasonCode == "963",
                                                deleteMode = true
                                            )
                                        )
                                    }
                                )
                            ),
                            cancelButton = stateManager.cancel
                        )
                    )
                } else if (!deleteWithCis && deleteWithExpirationDate || deleteWithProductionDate) {
                    // Because && binds tighter than ||, the condition above reads as
                    // (!deleteWithCis && deleteWithExpirationDate) || deleteWithProductionDate.
                    // Every case with CIS deletion was taken by the earlier branches, so CIS
                    // deletion is absent here. When quantity deletion is also allowed, the dialog
                    // offers date entry or direct deletion.
                    if (deleteCount) {
                        postUiMessage(
                            UiMessage.ActionDialog(
                                title = stateManager.howDoYouWantToDeleteAnItem,
                                description = stateManager.inThisWriteOffPositionThereAreProductUnitsAddedInDifferentWays,
                                actionButtons = listOf(
                                    UiMessage.ActionButton(
                                        text = stateManager.enterDate,
                                        block = {
                                            afterEnterDates = {
                                                deleteWithoutCis()
                                            }
                                            postRouteEvent(
                                                WriteOffDocumentPositionRouteEvent.EnterDates(
                                                    mode = if (deleteWithExpirationDate) EnterDatesMode.EXPIRATION_DATE else EnterDatesMode.PRODUCTION_DATE,
                                                    shelfLife = currentPosition.shelfLife ?: 0,
                                                    checkForMitaiForgingDate = documentReasonCode == "963",
                                                    deleteMode = true
                                                )
                                            )
                                        }
                                    ),
                                    UiMessage.ActionButton(
                                        text = stateManager.deleteWithoutDatamatrix,
                                        block = {
                                            afterEnterDates = {
                                                deleteWithoutCis()
                                            }
                                            deleteWithoutCis()
                                        }
                                    )
                                ),
                                cancelButton = stateManager.cancel
                            )
                        )
                    } else {
                        // The follow-up is stored before routing, so handleEnteredDates can run
                        // the deletion after the user enters the date.
                        afterEnterDates = {
                            deleteWithoutCis()
                        }
                        // For example, with only DELETE_PRODUCTION_DATE present, the mode is
                        // PRODUCTION_DATE, and deleteMode tells the date screen it serves a
                        // deletion.
                        postRouteEvent(
                            WriteOffDocumentPositionRouteEvent.EnterDates(
                                mode = if (deleteWithExpirationDate) EnterDatesMode.EXPIRATION_DATE else EnterDatesMode.PRODUCTION_DATE,
                                shelfLife = currentPosition.shelfLife ?: 0,
                                checkForMitaiForgingDate = documentReasonCode == "963",
                                deleteMode = true
                            )
                        )
                    }
                } else if (deleteCount) {
                    // Only quantity deletion is allowed. The follow-up is set before deleting, so
                    // any later EnteredDates event repeats deleteWithoutCis.
                    afterEnterDates = {
                        deleteWithoutCis()
                    }
                    // Runs at once, with no dialog and no date entry.
                    deleteWithoutCis()
                } else {
                    // No delete action applies, so the click does nothing.
                    Unit
                }
            }

            else -> Unit
        }
    }

    private fun handleAddManuallyClick() {
        // The analytics event is posted before navigation, so it is recorded even if the route is
        // never handled.
        postAnalyticsEvent(WriteOffGkAnalyticEvents.DocumentPositionEvent.ADD_MANUALLY_CLICK.eventName)
        postRouteEvent(WriteOffDocumentPositionRouteEvent.AddExpirationDate)
    }

    private fun handleAddedExpirationDate(
        event: WriteOffDocumentPositionUIEvent.AddedExpirationDate
    ) {
        // Both callbacks call this handler again with the same event, so a repeat starts the whole
        // launch over. An auth requirement stores that repeat in afterAuthGkSuccess and opens the
        // GK authentication screen.
        launchWithGKError(
            onRepeatLastAction = { error ->
                processError(error) {
                    handleAddedExpirationDate(event)
                }
            },
            onAuthSuccessRequired = {
                afterAuthGkSuccess = {
                    handleAddedExpirationDate(event)
                }
                postRouteEvent(WriteOffDocumentPositionRouteEvent.GkAuthScreen)
            }
        ) {
            // finally clears the loading state even when the add fails or the coroutine is
            // cancelled, so the indicator cannot stay on.
            try {
                postLoadingState(true)
                // Passes null as the first argument and the date from the event.
                addOrUpdateReadyFoodPosition(null, event.expirationDate)
                // The UI state is rebuilt from currentPosition only after the add or update
                // returns.
                postUiState(stateManager.update(currentPosition))
            } finally {
                postLoadingState(false)
            }
        }
    }

    /**
     * Only external marking positions take the entered dates; other types drop the event.
     */
    private fun handleEnteredDates(event: WriteOffDocumentPositionUIEvent.EnteredDates) {
        when (val currentPosition = currentPosition) {
            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                // The copy replaces currentPosition before the follow-up starts, so the follow-up
                // sees the new expiration and production dates.
                this.currentPosition =
                    currentPosition.copy(expirationDate = event.expirationDate, productionDate = event.productionDate)
                // Runs in a coroutine because the stored action is a suspend function. Nothing
                // runs if no follow-up was set, and the field is not cleared, so the same action
                // runs again on each later EnteredDates event.
                launch { afterEnterDates?.invoke() }
            }

            else -> Unit
        }
    }

}
