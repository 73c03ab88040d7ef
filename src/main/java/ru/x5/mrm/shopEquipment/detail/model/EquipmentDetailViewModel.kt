/*
 * Drives an equipment detail screen by turning UI events into loading, printing and check-task
 * actions and posting UI state and route events through the state manager. The Load event stores
 * the equipment id, runs a one-off load, then starts two long-lived collections: one keeps the
 * latest equipment detail and pushes screen updates, the other keeps the currently selected
 * passport printer. Printing depends on both cached values, and confirming a check task reuses the
 * stored id, so Load must arrive before those events. Each blocking operation wraps its work in a
 * loading state that is always cleared.
 */
package ru.x5.mrm.shopEquipment.detail.model

import java.time.LocalDate

import kotlinx.coroutines.launch

import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.ktx.parseLocalDatePatternDDmmYYYY
import ru.x5.mrm.core.ktx.simpleDateTimeInString
import ru.x5.mrm.core.types.SettingsType
import ru.x5.mrm.print.dtopassport.domain.PrintDtoPassportUseCase
import ru.x5.mrm.print.dtopassport.domain.model.EquipmentPrint
import ru.x5.mrm.printPriceTag.domain.PrinterSettingsInteractor
import ru.x5.mrm.printPriceTag.settings.ui.model.PrintSettingsType
import ru.x5.mrm.printPriceTag.settings.ui.model.Printer
import ru.x5.mrm.shopEquipment.detail.EquipmentDetailStateManager
import ru.x5.mrm.shopEquipment.detail.domain.EquipmentDetailInteractor
import ru.x5.mrm.shopEquipment.detail.domain.detail.EquipmentDetail
import ru.x5.mrm.shopEquipment.detail.domain.detail.EquipmentDetailStateType

class EquipmentDetailViewModel(
    stateManager: EquipmentDetailStateManager,
    private val printDtoPassportUseCase: PrintDtoPassportUseCase,
    private val equipmentDetailInteractor: EquipmentDetailInteractor,
    private val printerSettingsInteractor: PrinterSettingsInteractor,
) : BaseViewModel<EquipmentDetailUIEvent, EquipmentDetailUIState, EquipmentDetailRouteEvent, EquipmentDetailStateManager>(
    stateManager
) {

    override fun handleUIEvent(event: EquipmentDetailUIEvent) {
        when (event) {
            is EquipmentDetailUIEvent.Load -> {
                // The id is stored first so a later ConfirmNewCheckDtoTask, which carries no id of
                // its own, acts on the same equipment.
                equipmentId = event.equipmentId
                handleLoad(event.equipmentId)
                // Both subscriptions run in their own coroutines, so their first values may arrive
                // after handleLoad has started or finished.
                subscribeOnEquipmentDetailWithProductsAndControls(event.equipmentId)
                subscribePrintSettings()
            }

            is EquipmentDetailUIEvent.CreateNewCheckDtoTask -> {
                handleCreateNewCheckTask()
            }

            is EquipmentDetailUIEvent.ConfirmNewCheckDtoTask -> {
                handleConfirmNewCheckTask(equipmentId)
            }

            is EquipmentDetailUIEvent.OpenMenu -> {
                postRouteEvent(EquipmentDetailRouteEvent.OpenMenu(stateManager.getButtonsList()))
            }

            is EquipmentDetailUIEvent.PhotoClick -> {
                postRouteEvent(
                    EquipmentDetailRouteEvent.Gallery(
                        event.photoUrls,
                        event.currentPhotoPosition,
                    )
                )
            }

            is EquipmentDetailUIEvent.PrintPassport -> {
                handlePrintPassport()
            }
        }
    }

    /**
     * With no printer selected yet, it routes to the DTO passport printer settings instead of
     * printing; with a printer but no detail received yet, it does nothing.
     */
    private fun handlePrintPassport() {
        if (printer != null) {
            equipmentDetail?.let {
                // A failure is rethrown after addAction attaches a lambda that re-runs this whole
                // method, including the printer check.
                launchWithError({ error ->
                    throw error.addAction { handlePrintPassport() }
                }) {
                    try {
                        postUIState(stateManager.createLoadingState(true))
                        printDtoPassportUseCase.invoke(printer!!,
                            EquipmentPrint(
                                id = it.id,
                                categoryName = it.category,
                                supplierName = it.supplierName,
                                startDate = it.startDate.parseLocalDatePatternDDmmYYYY(),
                                endDate = it.endDate.parseLocalDatePatternDDmmYYYY(),
                                name = it.name,
                                type = it.type,
                                postAction = it.postAction,
                            )
                        )
                    } finally {
                        // The loading state is cleared in finally so a failed print does not leave
                        // the screen stuck in loading.
                        postUIState(stateManager.createLoadingState(false))
                    }
                    // This is reached only when the print call returns normally, because an
                    // exception skips it and goes to the error handler.
                    postRouteEvent(EquipmentDetailRouteEvent.ShowMessage(stateManager.getQuickPrintMessage(printer?.name)))
                }

            }

        } else {
            postRouteEvent(EquipmentDetailRouteEvent.OpenPrintSettings(PrintSettingsType.DTO_PASSPORT_PRINTERS))
        }

    }

    /**
     * Stays empty until the first Load event and is replaced by each later Load.
     */
    private var equipmentId: String = ""
    private var equipmentDetail: EquipmentDetail? = null

    /**
     * Updated only by the settings subscription, so it reflects the most recently emitted printer
     * settings, including a null printer.
     */
    private var printer: Printer? = null
    private fun subscribePrintSettings() {
        launch {
            printerSettingsInteractor.subscribePrintSettings(SettingsType.PASSPORT_DTO_PRINTER_SETTINGS)
                .collect { print ->
                    printer = print.printer
                }
        }
    }

    private fun handleLoad(equipmentId: String) {
        launchWithError({
            throw it.addAction { handleLoad(equipmentId) }
        }) {
            try {
                postUIState(stateManager.createLoadingState(true))
                equipmentDetailInteractor.load(equipmentId)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }

    private fun handleCreateNewCheckTask() {
        // Last minute of tomorrow
        val tomorrowDate = LocalDate.now().plusDays(2).atStartOfDay().minusMinutes(1).simpleDateTimeInString()
        val message = stateManager.getCreateCheckDtoTaskMessage(tomorrowDate)
        postRouteEvent(EquipmentDetailRouteEvent.ShowCreateCheckDtoTask(message))
    }

    /**
     * The id is passed in from the field and captured by the retry lambda, so a retry uses the
     * same id even if the field changes later.
     */
    private fun handleConfirmNewCheckTask(equipmentId: String) {
        launchWithError({
            throw it.addAction { handleConfirmNewCheckTask(equipmentId) }
        }) {
            try {
                postUIState(stateManager.createLoadingState(true))
                equipmentDetailInteractor.createNewCheck(equipmentId)
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
            // Navigation to the created task happens only after createNewCheck succeeds.
            postRouteEvent(EquipmentDetailRouteEvent.CreateCheckTask)
        }
    }

    private fun subscribeOnEquipmentDetailWithProductsAndControls(equipmentId: String) {
        launch {
            equipmentDetailInteractor.subscribeOnEquipmentDetailWithProductsAndControls(equipmentId)
                .collect {
                    equipmentDetail = it.equipmentDetail
                    // The extra menu is shown for every state except INACTIVE; a null detail gives
                    // a null state, which also counts as not INACTIVE.
                    postUIState(
                        stateManager.showAdditionalMenu(
                            equipmentDetail?.state != EquipmentDetailStateType.INACTIVE
                        )
                    )
                    // The full update is posted after the menu flag on every emission, so each
                    // emission posts two UI states in this order.
                    postUIState(stateManager.update(it))
                }
        }
    }
}
