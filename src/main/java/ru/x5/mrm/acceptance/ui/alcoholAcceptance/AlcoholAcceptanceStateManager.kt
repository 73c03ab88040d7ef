/*
 * Turns a domain Alcohol into the UI state of the alcohol acceptance screen and keeps the last
 * state it built. update maps the item's fields into a UiAlcohol and builds its header through
 * createAlcoholAcceptanceHeaderViewData. It then wraps both with the scan prompt message, stores
 * the result in state and returns it. Dialog and message texts are exposed as properties delegated
 * to the resource delegate.
 */
package ru.x5.mrm.acceptance.ui.alcoholAcceptance

import ru.x5.mrm.acceptance.domain.alcoholAcceptance.Alcohol
import ru.x5.mrm.acceptance.ui.alcoholAcceptance.model.AlcoholAcceptanceUIState
import ru.x5.mrm.acceptance.ui.alcoholAcceptance.model.UiAlcohol
import ru.x5.mrm.acceptance.ui.alcoholAcceptance.model.UiAlcoholWrapper
import ru.x5.mrm.acceptance.ui.components.AcceptanceHeaderViewData
import ru.x5.mrm.acceptance.ui.components.AlcoholAcceptanceHeaderViewData
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class AlcoholAcceptanceStateManager(
    private val resourceDelegate: ResourceDelegate
) : BaseStateManager<AlcoholAcceptanceUIState>() {

    /**
     * Starts as an empty AlcoholAcceptanceUIState until update is first called. Each update
     * replaces it whole rather than changing it in place.
     */
    override var state: AlcoholAcceptanceUIState = AlcoholAcceptanceUIState()

    /**
     * Each text below is a property delegated to resourceDelegate.lazyString for its resource id.
     */
    val deleteAlcoholStampDialogTitle by resourceDelegate.lazyString(R.string.delete_alcohol_stamp_dialog_title)
    val deleteAllStamps by resourceDelegate.lazyString(R.string.delete_all)
    val deleteOneStamp by resourceDelegate.lazyString(R.string.delete_one_alcohol_stamp)
    val cancel by resourceDelegate.lazyString(R.string.cancel)
    val scanStampErrorMessage by resourceDelegate.lazyString(R.string.alcohol_scan_stamp_error_message)
    val scanDeleteStampErrorMessage by resourceDelegate.lazyString(R.string.alcohol_delete_stamp_error_message)
    val scanDeleteStampSuccessMessage by resourceDelegate.lazyString(R.string.alcohol_delete_stamp_success_message)
    val scanDeleteStampListSuccessMessage by resourceDelegate.lazyString(R.string.alcohol_delete_stamp_list_success_message)

    fun update(alcohol: Alcohol): AlcoholAcceptanceUIState {
        // successCount falls back to 0f when the item has none, so the UI model never holds null
        // for it. plu is formatted through the R.string.plu resource.
        val data = UiAlcohol(
            name = alcohol.name,
            plu = resourceDelegate.getString(R.string.plu, alcohol.plu),
            supplier = alcohol.supplier.getOrDummy(),
            count = alcohol.count,
            ttnCount = alcohol.ttnCount,
            productUnit = alcohol.productUnit,
            successCount = alcohol.successCount ?: 0f,
            order = alcohol.order.getOrDummy(),
            date = alcohol.date,
            isDateEdit = alcohol.isDateEdit,
            isDeleteStamp = alcohol.isDeleteStamp,
            headerData = createAlcoholAcceptanceHeaderViewData(alcohol)
        )
        // The state is rebuilt from this item alone, so nothing from an earlier update carries
        // over.
        state = AlcoholAcceptanceUIState(
            UiAlcoholWrapper(
                message = resourceDelegate.getString(R.string.scan_excise_stamp),
                alcohol = data
            )
        )
        return state
    }

    private fun createAlcoholAcceptanceHeaderViewData(
        alcohol: Alcohol
    ): AlcoholAcceptanceHeaderViewData {
        // The last two positional arguments of the inner header are null. successCount becomes 0f
        // when null, but acceptedCount gets the raw value, so an item with no success count shows
        // 0f in one field and null in the other.
        return AlcoholAcceptanceHeaderViewData(
            acceptanceHeaderViewData = AcceptanceHeaderViewData(
                name = alcohol.name,
                plu = alcohol.plu,
                null,
                null
            ),
            productUnit = alcohol.productUnit,
            successCount = alcohol.successCount ?: 0f,
            isDeleteStampEnabled = alcohol.isDeleteStamp,
            orderedCount = alcohol.count,
            ttnCount = alcohol.ttnCount,
            acceptedCount = alcohol.successCount,
        )
    }
}
