/*
 * Groups the display strings and a confidentiality flag that describe one consignment note.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

data class ConsignmentNoteData(
    val titleText: String,
    val alcoholType: String,
    val isConfidential: Boolean,
    val additionalText: String,
    val dateText: String
)
