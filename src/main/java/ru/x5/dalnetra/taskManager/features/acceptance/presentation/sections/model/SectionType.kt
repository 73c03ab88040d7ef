/*
 * Lists the two section kinds, direct-supplier and DC-supplier, that a Section can have.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.sections.model

enum class SectionType {
	DIRECT_SUPPLIER,
	DC_SUPPLIER,
}
