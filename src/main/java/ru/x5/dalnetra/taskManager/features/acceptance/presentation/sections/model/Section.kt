/*
 * Holds a section's type together with whether that section is enabled.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.sections.model

class Section(
	val type: SectionType,
	val isEnabled: Boolean,
)
