/*
 * Closed set of quantity input errors an inventory product row can carry in its nullable
 * quantityError field.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.model

sealed interface UiQuantityError {
    data object Empty : UiQuantityError
    data object Zero : UiQuantityError
    data object FractionNotAllowed : UiQuantityError
}
