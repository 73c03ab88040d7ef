/*
 * Pairs each acceptance permission constant with the permission string it carries in value.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.sections.model

enum class AcceptancePermissionType(val value: String) {
	PALLET_ACCEPTANCE_DIRECT("AURA:PALLET_ACCEPTANCE_DIRECT:VIEW"),
	PALLET_ACCEPTANCE_DC("AURA:PALLET_ACCEPTANCE_DC:VIEW"),
}
