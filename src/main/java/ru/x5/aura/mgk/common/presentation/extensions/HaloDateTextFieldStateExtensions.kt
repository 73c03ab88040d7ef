package ru.x5.aura.mgk.common.presentation.extensions

import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState

/**
 * A null date maps to Empty, and getDateOrNull returns null for Empty, so null survives the round
 * trip. A non-null date always becomes Date, never one of the out-of-range states, so
 * getDateOrNull returns it whether or not excludeErrorStates is set.
 */
fun LocalDate?.toTextFieldState() = this?.let { HaloDateTextFieldState.Date(it) } ?: HaloDateTextFieldState.Empty

/**
 * возвращает [LocalDate] из [HaloDateTextFieldState]
 * - [HaloDateTextFieldState.Date], [HaloDateTextFieldState.DateLessThanAllowed], [HaloDateTextFieldState.DateGreaterThanAllowed] -> поле [HaloDateTextFieldState.date]
 *
 * - [HaloDateTextFieldState.Empty], [HaloDateTextFieldState.DateNotFullyEntered], [HaloDateTextFieldState.InvalidDate] -> null
 *
 * - [HaloDateTextFieldState.DateLessThanAllowed], [HaloDateTextFieldState.DateGreaterThanAllowed] -> при [excludeErrorStates] = true возвратит null, иначе возвратит значение поля [HaloDateTextFieldState.date]
 */
fun HaloDateTextFieldState.getDateOrNull(excludeErrorStates: Boolean = true) = when (this) {
    is HaloDateTextFieldState.Date -> date
    is HaloDateTextFieldState.DateLessThanAllowed -> if (excludeErrorStates) null else date
    is HaloDateTextFieldState.DateGreaterThanAllowed -> if (excludeErrorStates) null else date
    is HaloDateTextFieldState.DateNotFullyEntered,
    is HaloDateTextFieldState.InvalidDate,
    HaloDateTextFieldState.Empty,
    -> null
}
