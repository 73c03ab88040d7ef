/*
 * Cash-box verification dialog flags: shown in collection, hidden in chooser by default.
 */
package ru.x5.mrm.core.retailConfigProvider

data class CashBoxConfig(
    val isShowVerificationDialogInChooser: Boolean = false,
    val isShowVerificationDialogInCollection: Boolean = true
)
