package ru.x5.dalnetra.aura.sap.features.policeReports.presentation.report.components.reportDetails.components.incidentInfo.model

import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage

/**
 * Single product row inside an incident inventory step.
 */
data class UiIncidentInventoryProduct(
    val id: String,
    val image: WebImage,
    val name: String,
    val availableQuantity: Double,
    val countedQuantity: Double,
    val quantityInput: String,
    val quantityError: UiQuantityError?,
    /** True when the entered quantity is valid. */
    val quantityValid: Boolean,
    val fractionAllowed: Boolean,
    val decrementEnabled: Boolean,
    val incrementEnabled: Boolean,
    val unitName: String,
    val differencePrice: Double
)
