/*
 * Sealed root type for the movements tab's route events; it declares no members itself.
 */
package ru.x5.mrm.commonScanner.single.ui.tab.movements.model

sealed class MovementsRouteEvent
