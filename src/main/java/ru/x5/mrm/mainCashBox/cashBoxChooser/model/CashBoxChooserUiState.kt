/*
 * Screen state holding an optional employee profile, null by default.
 */
package ru.x5.mrm.mainCashBox.cashBoxChooser.model

import ru.x5.una.features.employees.common.domain.model.Employee

data class CashBoxChooserUiState(
    val profile: Employee? = null
)
