/*
 * Navigation targets of the roll cage list screen: back, the scanner, or one roll cage's details.
 */
package ru.x5.mrm.rollcages.layout.ui.rollcage.list.model

/**
 * События навигации экрана списка роллкейджей.
 */
sealed class RollCageListRouteEvent {
	object Back : RollCageListRouteEvent()
	object Scan : RollCageListRouteEvent()
	/**
	 * The number is non-null here, while RollCageClick carries a nullable one.
	 */
	class RollCageDetails(val rollCageId: String, val rollCageNumber: String) : RollCageListRouteEvent()
}
