/*
 * Lists the three fields a promo page can be sorted by.
 */
package ru.x5.dalnetra.reporting.domain.ts5.promo.detail.model

enum class PromoOrderField {
    EMPLOYEE_NAME, NUM_SALES, SUM_SALES
}
