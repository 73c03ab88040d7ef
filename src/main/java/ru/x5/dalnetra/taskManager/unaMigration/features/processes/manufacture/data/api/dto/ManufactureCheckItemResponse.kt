/*
 * Serializable item-check response in which article and production time are always present, while
 * name, unit of measure, own-production flag and quantity may be null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
internal class ManufactureCheckItemResponse(
    val article: String,
    val itemName: String?,
    val uomCode: String?,
    val uomName: String?,
    val productionDateTime: String,
    val ownProduction: Boolean?,
    val quantity: Float?
)
