/*
 * Deserializes one filter category: numeric id, merchandise group code and name, and an
 * employee-assignment flag.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Property names differ from JSON keys, so SerialName maps merchandiseGroupUI2Id and
 * merchandiseGroupUI2Name onto merchGroupCode and merchGroupName.
 */
@Serializable
class MarkdownFiltersCategoryResponse(
    @SerialName("category_id")
    val categoryId: Int,

    @SerialName("merchandiseGroupUI2Id")
    val merchGroupCode: String,

    @SerialName("merchandiseGroupUI2Name")
    val merchGroupName: String,

    @SerialName("assigned_to_employee")
    val assignedToEmployee: Boolean
)
