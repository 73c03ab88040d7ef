/*
 * State holding the sections list, compared by value as a data class.
 */
package ru.x5.mrm.acceptance.ui.sections.model

data class SectionsUIState(
    val sections: List<Section>
)
