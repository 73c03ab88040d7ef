/*
 * Holds the incoming selector screen's UI state and rebuilds it from loaded product and incoming
 * data. Each update method copies the current state, replaces only its product part or only its
 * list part, saves the result as the new state and returns it. Because of this, product and list
 * updates can come in either order without overwriting each other. The texts below are fetched
 * through the resource delegate.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector

import androidx.compose.runtime.toMutableStateList

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.product.ProductInfo
import ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.recipient.Incoming
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector.model.IncomingSelectorListData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector.model.IncomingSelectorProductInfoData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector.model.ShipmentIncomingSelectorUIState
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector.model.UiIncomingListItem
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.incomingSelector.model.UiProductInfo
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.mapper.UiIncomingMapper

class ShipmentIncomingSelectorStateManager(
    resourceDelegate: ResourceDelegate,
) : BaseStateManager<ShipmentIncomingSelectorUIState>() {

    /**
     * Starts as DEFAULT_STATE, and each update method replaces it, so it always holds the result
     * of the latest update.
     */
    override var state: ShipmentIncomingSelectorUIState = ShipmentIncomingSelectorUIState.DEFAULT_STATE

    val notFoundInGk by resourceDelegate.lazyString(R.string.product_not_found_gk)

    val noIncomingsFoundForProduct by resourceDelegate.lazyString(R.string.no_incomings_found_for_product)

    val scanAnotherProduct by resourceDelegate.lazyString(R.string.scan_another_product)

    val thisProductCannotBeAdded by resourceDelegate.lazyString(R.string.this_product_cannot_be_added)

    val payAttention by resourceDelegate.lazyString(R.string.pay_attention)

    val whenCountingRecyclablesYouMustIndicateQuantityInPackages by
        resourceDelegate.lazyString(R.string.when_counting_recyclables_you_must_indicate_quantity_in_packages)

    val accept by resourceDelegate.lazyString(R.string.accept)

    val cancel by resourceDelegate.lazyString(R.string.cancel)

    val continueAction by resourceDelegate.lazyString(R.string.continue_text)

    /**
     * On a loading error the product part becomes Error and productInfo is ignored. Otherwise the
     * result is always Success, even for a null productInfo, which gives null plu and name and
     * unit ProductUnit.ST, because the unit falls back to ST.
     */
    fun updateProductInfo(
        productInfo: ProductInfo?,
        isLoadingError: Boolean = false,
    ): ShipmentIncomingSelectorUIState {
        state = state.copy(
            productInfoData = if (isLoadingError) IncomingSelectorProductInfoData.Error
            else IncomingSelectorProductInfoData.Success(
                UiProductInfo(
                    plu = productInfo?.plu,
                    name = productInfo?.name,
                    unit = productInfo?.unit ?: ProductUnit.ST,
                )
            )
        )
        return state
    }

    /**
     * On a loading error the list part becomes Error and incomings is ignored. Otherwise an item
     * is selected only when selectedIncomingDocumentId is non-null and equals the item's
     * documentId. For example, with id 7 and documents 5 and 7, the selections are false and true.
     * With null, nothing is selected.
     */
    fun updateIncomings(
        incomings: List<Incoming>,
        selectedIncomingDocumentId: Long?,
        isLoadingError: Boolean = false,
    ): ShipmentIncomingSelectorUIState {
        // The mapped items go into a Compose snapshot list, so Compose sees changes made to the
        // list in place.
        state = state.copy(
            listData = if (isLoadingError) IncomingSelectorListData.Error
            else IncomingSelectorListData.Success(
                incomings = incomings
                    .map { incoming ->
                        UiIncomingListItem(
                            incoming = UiIncomingMapper(incoming),
                            selected = selectedIncomingDocumentId != null && incoming.documentId == selectedIncomingDocumentId,
                        )
                    }
                    .toMutableStateList()
            )
        )
        return state
    }
}
