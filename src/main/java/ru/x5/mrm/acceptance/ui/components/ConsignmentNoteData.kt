/*
 * Holds the display texts and the confidentiality flag for one consignment note.
 */
package ru.x5.mrm.acceptance.ui.components

data class ConsignmentNoteData(
    val titleText: String,
    val alcoholType: String,
    val isConfidential: Boolean,
    val additionalText: String,
    val dateText: String
)
