/*
 * Parameters for loading the table; sort is optional and defaults to null.
 */
package ru.x5.dalnetra.reporting.domain.ts5.expressDeliveryRto.detail.model

data class ExpressDeliveryRtoLoadParams(
    val sort: ExpressDeliveryRtoSort? = null

)
