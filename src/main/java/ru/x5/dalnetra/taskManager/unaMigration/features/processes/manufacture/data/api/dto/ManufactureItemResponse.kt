/*
 * Wire model of one production entry from the server, holding its numeric identifier and display
 * name.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.manufacture.data.api.dto

import kotlinx.serialization.Serializable

@Serializable
class ManufactureItemResponse(
    /**
     * Идентификатор производства.
     */
    val id: Int,
    /**
     * Название производства.
     */
    val name: String
)
