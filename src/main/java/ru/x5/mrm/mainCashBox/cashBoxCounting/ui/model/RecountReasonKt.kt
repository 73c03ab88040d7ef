/*
 * Maps each RecountReason to a fixed string through a when expression, so any newly added enum
 * value fails to compile until it is mapped here.
 */
@file:JvmName("RecountReasonKt")

package ru.x5.mrm.mainCashBox.cashBoxCounting.ui.model

val RecountReason.type: String
    get() = when (this) {
        RecountReason.CHECK -> CHECK_TYPE
        RecountReason.ACCEPTANCE -> ACCEPTANCE_TYPE
        RecountReason.SHIFT -> SHIFT_TYPE
    }

private const val CHECK_TYPE = "inspection"
private const val ACCEPTANCE_TYPE = "shift-acceptance"
private const val SHIFT_TYPE = "shift-handover"
