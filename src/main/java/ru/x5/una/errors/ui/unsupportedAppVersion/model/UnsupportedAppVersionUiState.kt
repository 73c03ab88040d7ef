/*
 * Screen state whose two flags both start false: no dialog, no update button.
 */
package ru.x5.una.errors.ui.unsupportedAppVersion.model

import ru.x5.una.base.ui.BaseUiState

data class UnsupportedAppVersionUiState(
    val showDialog: Boolean = false,
    val updateButtonAvailable: Boolean = false,
) : BaseUiState
