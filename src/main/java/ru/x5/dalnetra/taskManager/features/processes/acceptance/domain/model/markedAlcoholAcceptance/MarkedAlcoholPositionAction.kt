/*
 * Defines the four position actions and converts affordance strings into them, returning null for
 * anything unrecognised.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.markedAlcoholAcceptance

enum class MarkedAlcoholPositionAction {
	ADD_CIS,
	ADD_WITHOUT_CIS,
	ENTER_ACTUAL_QUANTITY,
	ENTER_PRODUCTION_DATE
}

private const val AFFORDANCE_ADD_CIS = "add-cis"
private const val AFFORDANCE_ADD_WITHOUT_CIS = "add-without-cis"
private const val AFFORDANCE_ENTER_ACTUAL_QUANTITY = "enter-actual-quantity"
private const val AFFORDANCE_ENTER_PRODUCTION_DATE = "enter-production-date"

/**
 * Matches the whole string exactly against the four constants, so "add-cis" yields ADD_CIS while
 * "Add-Cis", " add-cis" or any unknown value yields null, which callers must handle.
 */
fun mapMarkedAlcoholPositionAction(affordance: String): MarkedAlcoholPositionAction? = when (affordance) {
	AFFORDANCE_ADD_CIS -> MarkedAlcoholPositionAction.ADD_CIS
	AFFORDANCE_ADD_WITHOUT_CIS -> MarkedAlcoholPositionAction.ADD_WITHOUT_CIS
	AFFORDANCE_ENTER_ACTUAL_QUANTITY -> MarkedAlcoholPositionAction.ENTER_ACTUAL_QUANTITY
	AFFORDANCE_ENTER_PRODUCTION_DATE -> MarkedAlcoholPositionAction.ENTER_PRODUCTION_DATE
	else -> null
}
