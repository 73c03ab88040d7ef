/*
 * Holds the shipment request detail screen's UI state and replaces it through data-class copies,
 * with every public method writing the new value into state and returning it. The update method
 * turns a loaded domain request, a load error or nothing into the Success, Error or Init data
 * variant. The revealedPositionCard method changes the revealed flag of positions only while data
 * is Success, and highlightPosition sets or clears the highlighted position id. The string
 * properties expose texts from resourceDelegate by resource id.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail

import androidx.compose.runtime.toMutableStateList
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.request.ShipmentRequest
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail.model.ShipmentRequestData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.detail.model.ShipmentRequestDetailUIState
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.mapper.UiShipmentRequestMapper
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.mapper.UiShipmentRequestPositionMapper

class ShipmentRequestDetailStateManager(
    resourceDelegate: ResourceDelegate,
) : BaseStateManager<ShipmentRequestDetailUIState>() {
    /**
     * Starts from DEFAULT_STATE; callers should take the value each method returns, because it is
     * also the value now stored here.
     */
    override var state = ShipmentRequestDetailUIState.DEFAULT_STATE

    val notFoundInGk by resourceDelegate.lazyString(R.string.product_not_found_gk)
    val thisProductNotFoundInApplication by resourceDelegate.lazyString(R.string.this_product_not_found_in_application)
    val prohibitedToAddNewProductsToThisApplication by resourceDelegate.lazyString(R.string.prohibited_to_add_new_products_to_this_application)
    val payAttention by resourceDelegate.lazyString(R.string.pay_attention)
    val whenCountingRecyclablesYouMustIndicateQuantityInPackages by resourceDelegate.lazyString(R.string.when_counting_recyclables_you_must_indicate_quantity_in_packages)
    val accept by resourceDelegate.lazyString(R.string.accept)
    val thisProductCannotBeAdded by resourceDelegate.lazyString(R.string.this_product_cannot_be_added)
    val positionDeleted by resourceDelegate.lazyString(R.string.position_removed)
    val cancel by resourceDelegate.lazyString(R.string.cancel)
    val continueAction by resourceDelegate.lazyString(R.string.continue_text)
    val release by resourceDelegate.lazyString(R.string.release)
    val youSureYouWantReleaseDocument by resourceDelegate.lazyString(R.string.you_sure_you_want_release_document)

    /**
     * Обновление данных
     * При null [shipmentRequest] без ошибки загрузки
     * состояние сбрасывается в Init
     */
    fun update(
        shipmentRequest: ShipmentRequest?,
        isLoadingError: Boolean = false,
    ): ShipmentRequestDetailUIState {
        // Branch order matters: the error flag is checked first, so update(request, true) yields
        // Error even with a non-null request. The inner when over state.data has only an else
        // branch, so any previous data is replaced by Success. Positions are mapped one by one
        // into a snapshot state list that Compose can observe.
        state = when {
            //Ошибка при загрузке
            isLoadingError -> state.copy(data = ShipmentRequestData.Error)
            //Успешная загрузка
            shipmentRequest != null -> when (state.data) {
                else -> state.copy(
                    data = ShipmentRequestData.Success(
                        shipmentRequest = UiShipmentRequestMapper(shipmentRequest),
                        positions = shipmentRequest.positions
                            .map { UiShipmentRequestPositionMapper(it) }
                            .toMutableStateList()
                    )
                )
            }
            //TODO проверить стоит ли сбрасывать после изначальной установки Init
            //Начальная загрузка
            else -> state.copy(data = ShipmentRequestData.Init)
        }
        return state
    }

    fun revealedPositionCard(
        positionId: Long, revealed: Boolean
    ): ShipmentRequestDetailUIState {
        if (state.data is ShipmentRequestData.Success) {
            // The explicit cast is needed because state is a mutable property, so Kotlin cannot
            // smart-cast state.data after the is check; for non-Success data, state is returned
            // unchanged.
            val data = state.data as ShipmentRequestData.Success
            state = state.copy(
                data = data.copy(
                    positions = data.positions.map {
                        // The apply call changes the existing position objects in place and
                        // returns the same instances for the new list. Every position whose id
                        // matches gets the flag, so duplicate ids are all updated, and the other
                        // positions keep their flag.
                        it.apply {
                            if (it.id == positionId) it.revealed = revealed
                        }
                    }.toMutableStateList()
                )
            )
        }
        return state
    }

    /**
     * Null clears highlightPositionId; other fields are kept.
     */
    fun highlightPosition(positionId: Long?): ShipmentRequestDetailUIState {
        // Only highlightPositionId changes; data and the other fields carry over through copy.
        state = state.copy(highlightPositionId = positionId)
        return state
    }
}
