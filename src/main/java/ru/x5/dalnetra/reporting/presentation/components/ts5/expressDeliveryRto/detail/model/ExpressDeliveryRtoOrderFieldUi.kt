/*
 * Lists the fields a sort can use; DATE is the only one.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.expressDeliveryRto.detail.model

enum class ExpressDeliveryRtoOrderFieldUi {
    DATE,
}
