/*
 * Lists the three recount reasons, which the type extension maps to strings.
 */
package ru.x5.mrm.mainCashBox.cashBoxCounting.ui.model

/**
 * Причина пересчета
 */
enum class RecountReason {
    CHECK,
    ACCEPTANCE,
    SHIFT
}
