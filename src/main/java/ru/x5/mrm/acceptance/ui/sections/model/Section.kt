/*
 * Pairs a section type with a flag saying whether it is enabled.
 */
package ru.x5.mrm.acceptance.ui.sections.model

class Section(
    val type: SectionType,
    val isEnabled: Boolean
)
