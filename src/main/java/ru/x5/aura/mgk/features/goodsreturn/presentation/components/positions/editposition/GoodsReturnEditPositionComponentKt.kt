/*
 * Reads the date from a date-field state, including states whose date is below or above the
 * allowed range; any other state gives null. State uses it to work out the date limits.
 */
@file:JvmName("GoodsReturnEditPositionComponentKt")

package ru.x5.aura.mgk.features.goodsreturn.presentation.components.positions.editposition

import kotlinx.datetime.LocalDate

import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState

internal fun HaloDateTextFieldState.tryExtractDate(): LocalDate? = when (this) {
    is HaloDateTextFieldState.Date -> date
    is HaloDateTextFieldState.DateLessThanAllowed -> date
    is HaloDateTextFieldState.DateGreaterThanAllowed -> date
    else -> null
}
