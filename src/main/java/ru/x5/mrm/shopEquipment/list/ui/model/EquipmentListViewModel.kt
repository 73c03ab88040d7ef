/*
 * Turns equipment list screen events into state and navigation posts. Load starts a fetch wrapped
 * in loading-state updates, plus a subscription whose emissions are cached in equipmentList and
 * rendered with currentFilter. applyFilter and applyScan both read that cached list. Before the
 * first emission, a filter therefore yields an empty list and a confirmed passport scan reports an
 * unknown id. currentFilter is also handed to the filter screen when it opens.
 */
package ru.x5.mrm.shopEquipment.list.ui.model

import kotlinx.coroutines.launch
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.analytics.AnalyticsEvent
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.core.data.Filter
import ru.x5.mrm.core.ktx.endOfDay
import ru.x5.mrm.core.ktx.startOfDay
import ru.x5.mrm.domain.equipmentQr.EquipmentQRScanType
import ru.x5.mrm.shopEquipment.list.domain.Equipment
import ru.x5.mrm.shopEquipment.list.domain.EquipmentListInteractor
import ru.x5.mrm.shopEquipment.list.domain.EquipmentQRCodeInteractor
import ru.x5.mrm.shopEquipment.list.ui.EquipmentListStateManager
import ru.x5.una.features.scan.common.ui.model.UiBarcode

internal class EquipmentListViewModel(
    stateManager: EquipmentListStateManager,
    private val equipmentListInteractor: EquipmentListInteractor,
    private val equipmentQRCodeInteractor: EquipmentQRCodeInteractor
) : BaseViewModel<EquipmentListUIEvent, EquipmentListUIState, EquipmentListRouteEvent, EquipmentListStateManager>(stateManager),
    AnalyticsDelegate by AnalyticsDelegateImpl(AnalyticsCategory.DTO) {

    /**
     * The last filter applied, where null means none; it is passed with later list emissions and
     * used to prefill the filter screen.
     */
    private var currentFilter: Filter? = null
    private var equipmentList: List<Equipment>? = null

    override fun handleUIEvent(event: EquipmentListUIEvent) {
        when (event) {
            is EquipmentListUIEvent.ShowScreen -> postAnalyticsEvent(AnalyticsEvent.OpenScreen)
            is EquipmentListUIEvent.Load -> {
                handleLoad()
                subscribeOnEquipmentList()
            }

            is EquipmentListUIEvent.OpenFilter -> postRouteEvent(EquipmentListRouteEvent.OpenFilter(currentFilter))
            is EquipmentListUIEvent.ApplyFilter -> applyFilter(event.filter)

            is EquipmentListUIEvent.Scan -> applyScan(event.barCode)

            is EquipmentListUIEvent.OpenEquipmentDetail ->
                postRouteEvent(EquipmentListRouteEvent.OpenEquipmentDetail(event.equipmentId))
        }
    }

    private fun handleLoad() {
        // On failure the error is rethrown with an action attached that calls handleLoad again.
        launchWithError({
            throw it.addAction { handleLoad() }
        }) {
            // The finally clears the loading indicator whether load returns or throws.
            try {
                postUIState(stateManager.createLoadingState(true))
                equipmentListInteractor.load()
            } finally {
                postUIState(stateManager.createLoadingState(false))
            }
        }
    }

    private fun subscribeOnEquipmentList() {
        launch {
            equipmentListInteractor.subscribeOnEquipmentList().collect { equipmentList ->
                this@EquipmentListViewModel.equipmentList = equipmentList
                // The whole list goes to stateManager.update with currentFilter; the filtering
                // done in applyFilter is not repeated here.
                postUIState(stateManager.update(equipmentList, currentFilter))
            }
        }
    }

    private fun applyScan(barCode: UiBarcode) {
        // The barcode value is parsed into a scan type and an optional equipment id.
        val qrCodeData = equipmentQRCodeInteractor.getQrData(barCode.value)
        when (qrCodeData.equipmentQRScanType) {
            EquipmentQRScanType.PASSPORT_CONFIRM -> {
                // Only ids found in the cached list open details; an empty or not-yet-received
                // list falls through to the unknown-id message.
                equipmentList?.firstOrNull {
                    it.id == qrCodeData.equipmentId
                }?.let {
                    postRouteEvent(EquipmentListRouteEvent.OpenEquipmentDetail(
                        equipmentId = qrCodeData.equipmentId!!
                    ))
                } ?: run {
                    postRouteEvent(EquipmentListRouteEvent.ShowUnknownEquipmentId(
                        stateManager.unknownEquipmentIdMessage
                    ))
                }
            }
            EquipmentQRScanType.PASSPORT_NOT_VALID,
            EquipmentQRScanType.NOTHING -> Unit

            EquipmentQRScanType.UNKNOWN -> {
                postRouteEvent(
                    EquipmentListRouteEvent.ShowNoScanPassport(
                        stateManager.noScanPassportMessage
                    )
                )
            }
        }
    }

    private fun applyFilter(filter: Filter?) {
        currentFilter = filter

        // Clearing the filter renders the full cached list, or an empty one if nothing has arrived
        // yet.
        if (filter == null) {
            postUIState(stateManager.update(equipmentList ?: emptyList(), currentFilter))
            return
        }

        postUIState(stateManager.update(equipmentList?.filter { equipment ->
            val startDate = (filter.startDate?.startOfDay() ?: equipment.startDate.startOfDay()).time
            val endDate = (filter.endDate?.endOfDay() ?: equipment.endDate.endOfDay()).time
            // A null category or status set puts no restriction on that field.
            val chosenCategoriesCheck =
                (filter.chosenCategoriesNames?.contains(equipment.categoryName) ?: true)
            val chosenStatusesCheck =
                (filter.chosenStatuses?.contains(equipment.state?.id) ?: true)
            // An item is kept only if its whole period lies inside the filter range. With a filter
            // from the 10th to the 20th, an item running from the 12th to the 18th passes. One
            // ending on the 22nd fails, because the 20th's end of day is earlier.
            val date =
                !(startDate > equipment.startDate.startOfDay().time || endDate < equipment.endDate.endOfDay().time)

            return@filter chosenCategoriesCheck && chosenStatusesCheck && date
        } ?: emptyList(), currentFilter))
    }
}
