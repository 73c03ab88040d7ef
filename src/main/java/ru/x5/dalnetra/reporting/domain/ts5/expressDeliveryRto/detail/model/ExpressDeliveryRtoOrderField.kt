/*
 * Fields the table can be sorted by; DATE is the only one.
 */
package ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.detail.model

enum class ExpressDeliveryRtoOrderField {
    DATE
}
