/*
 * Holds the chooser screen's UI state, which starts at the default, and replaces it with a copy
 * carrying a new profile.
 */
package ru.x5.mrm.mainCashBox.cashBoxChooser

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.mainCashBox.cashBoxChooser.model.CashBoxChooserUiState
import ru.x5.una.features.employees.common.domain.model.Employee

class CashBoxChooserStateManager : BaseStateManager<CashBoxChooserUiState>() {

    override var state: CashBoxChooserUiState = CashBoxChooserUiState()

    /**
     * Returns the replaced state so the caller can publish it directly.
     */
    fun updateProfile(profile: Employee): CashBoxChooserUiState {
        state = state.copy(profile = profile)
        return state
    }

}
