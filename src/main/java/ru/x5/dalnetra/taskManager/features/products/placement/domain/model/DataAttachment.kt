/*
 * Holds the same fields as Attachment except the type, with no behavior.
 */
package ru.x5.dalnetra.taskManager.features.products.placement.domain.model

class DataAttachment(
    val id: Int,
    val name: String,
    val url: String,
    val mimeType: String
)
