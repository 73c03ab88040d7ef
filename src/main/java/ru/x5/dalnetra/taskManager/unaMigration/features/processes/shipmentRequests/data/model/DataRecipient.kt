/*
 * Immutable record in which every field is nullable and defaults to null, so DataRecipient() with
 * no arguments is a valid instance, with a null affordances list.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.data.model

@Deprecated("")
data class DataRecipient (
    val id: String? = null,
    val name: String? = null,
    val type: String? = null,
    val returnType: String? = null,
    val internal: Boolean? = null,
    val recyclable: Boolean? = null,
    val salmon: Boolean? = null,
    val affordances: List<String>? = null
)
