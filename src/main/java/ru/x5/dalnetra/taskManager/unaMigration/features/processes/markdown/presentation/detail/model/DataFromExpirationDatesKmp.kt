/*
 * A serializable record of expiration data for one product, keyed by plu, with a marking flag and
 * an optional date, quantity and dataMatrix.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Serializable
data class DataFromExpirationDatesKmp(
    val plu: String, // Артикул
    val markFlag: Boolean, // Признак маркированного товара
    val expirationDate: LocalDate?, // Срок годности
    val quantity: Float?,
    val dataMatrix: String?
)
