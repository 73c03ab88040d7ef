/*
 * Carries the optional PRODUCT_ADDED fields. Any null field is left out of the event attributes.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.analytics.model

class ProductAdded(
    val plu: String?,
    val name: String?,
    val quantity: Float?,
)
