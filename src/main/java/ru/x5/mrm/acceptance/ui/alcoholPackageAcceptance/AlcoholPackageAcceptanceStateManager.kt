/*
 * Builds the screen state for accepting an alcohol package. update maps a domain AlcoholPackage
 * into a UiAlcoholPackage wrapped with a scan prompt, stores it as the new state and returns it.
 * The strings exposed as properties are for callers to use in dialogs and messages, and each one
 * is read from resources only on first access.
 */
package ru.x5.mrm.acceptance.ui.alcoholPackageAcceptance

import ru.x5.mrm.acceptance.domain.alcoholPackageAcceptance.AlcoholPackage
import ru.x5.mrm.acceptance.ui.alcoholPackageAcceptance.model.AlcoholPackageAcceptanceUIState
import ru.x5.mrm.acceptance.ui.alcoholPackageAcceptance.model.UiAlcoholPackage
import ru.x5.mrm.acceptance.ui.alcoholPackageAcceptance.model.UiAlcoholPackageWrapper
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class AlcoholPackageAcceptanceStateManager(
    private val resourceDelegate: ResourceDelegate,
) : BaseStateManager<AlcoholPackageAcceptanceUIState>() {

    val confirm: String by resourceDelegate.lazyString(R.string.confirm)
    val cancel: String by resourceDelegate.lazyString(R.string.cancel)
    val warning: String by resourceDelegate.lazyString(R.string.warning)
    val createViolationMessage: String by resourceDelegate.lazyString(R.string.alcohol_create_violation_message)
    val scanStampErrorMessage: String by resourceDelegate.lazyString(R.string.alcohol_scan_stamp_error_message)

    /**
     * Starts with a null wrapper, so the screen has no package data until update runs.
     */
    override var state: AlcoholPackageAcceptanceUIState =
        AlcoholPackageAcceptanceUIState()

    fun update(alcoholPackage: AlcoholPackage): AlcoholPackageAcceptanceUIState {
        // Read on every call rather than lazily, so each update asks the resource delegate again.
        val scanTitle: String =
            resourceDelegate.getString(R.string.scan_alcohol_stamp_of_package)
        val wrapper = UiAlcoholPackageWrapper(
            message = scanTitle,
            alcoholPackage = UiAlcoholPackage(
                name = alcoholPackage.name,
                plu = alcoholPackage.plu,
                number = alcoholPackage.number.getOrDummy(),
                successCount = alcoholPackage.successCount,
                requireCount = alcoholPackage.requireCount,
                date = alcoholPackage.date,
                isDateEdit = alcoholPackage.isDateEdit,
                isSwitchToViolation = alcoholPackage.isSwitchToViolation,
                isConfirm = alcoholPackage.isConfirm,
            )
        )
        // Replaces the whole state and drops any earlier fields, so the returned value is the
        // object now held in state.
        state = AlcoholPackageAcceptanceUIState(wrapper = wrapper)
        return state
    }
}
