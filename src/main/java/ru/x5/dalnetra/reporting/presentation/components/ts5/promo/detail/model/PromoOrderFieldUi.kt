/*
 * The columns a promo table sorts by, mapped one-to-one to PromoOrderField.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.promo.detail.model

enum class PromoOrderFieldUi {
    EMPLOYEE_NAME, NUM_SALES, SUM_SALES
}
