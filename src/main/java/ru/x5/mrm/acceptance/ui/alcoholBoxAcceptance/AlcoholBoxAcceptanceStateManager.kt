/*
 * Turns a domain AlcoholBox into the screen's UI state and exposes the localized strings the
 * screen shows. Each call to update replaces the stored state with a new one, so nothing from an
 * earlier box carries over. The warning and error strings come through property delegates from the
 * resource delegate.
 */
package ru.x5.mrm.acceptance.ui.alcoholBoxAcceptance

import ru.x5.mrm.acceptance.domain.alcoholBoxAcceptance.AlcoholBox
import ru.x5.mrm.acceptance.ui.alcoholBoxAcceptance.model.AlcoholBoxAcceptanceUIState
import ru.x5.mrm.acceptance.ui.alcoholBoxAcceptance.model.UiAlcoholBox
import ru.x5.mrm.acceptance.ui.alcoholBoxAcceptance.model.UiAlcoholBoxWrapper
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class AlcoholBoxAcceptanceStateManager(
    private val resourceDelegate: ResourceDelegate
) : BaseStateManager<AlcoholBoxAcceptanceUIState>() {

    override var state: AlcoholBoxAcceptanceUIState = AlcoholBoxAcceptanceUIState()

    /**
     * Copies name, plu and both counts as given and pairs them with the scan-stamp prompt; for
     * example, successCount 3 and requireCount 6 reach the UI unchanged, since nothing is computed
     * here.
     */
    fun update(box: AlcoholBox): AlcoholBoxAcceptanceUIState {
        val wrapper = UiAlcoholBoxWrapper(
            message = resourceDelegate.getString(R.string.scan_alcohol_stamp_of_box),
            alcoholBox = UiAlcoholBox(
                name = box.name,
                plu = box.plu,
                successCount = box.successCount,
                requireCount = box.requireCount,
            )
        )
        // Overwrites the stored state before returning it, so the caller and the manager hold the
        // same value.
        state = AlcoholBoxAcceptanceUIState(wrapper = wrapper)
        return state
    }

    val warning by resourceDelegate.lazyString(R.string.warning)
    val doubleAlcoholStampMessage by resourceDelegate.lazyString(R.string.alcohol_double_count_stamp_message)
    val scanStampErrorMessage by resourceDelegate.lazyString(R.string.alcohol_scan_stamp_error_message)
}
