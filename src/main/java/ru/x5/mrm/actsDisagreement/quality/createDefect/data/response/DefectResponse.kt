/*
 * Carries one defect record for an article: quantities, production and expiration dates, defect
 * share and supplier, with only the commentary allowed to be null.
 */
package ru.x5.mrm.actsDisagreement.quality.createDefect.data.response

import kotlinx.serialization.Serializable

/**
 * The kotlinx.serialization plugin generates a serializer that maps each constructor property by
 * its own name.
 */
@Serializable
class DefectResponse(
    val id : String,
    val article : String,
    val itemName : String,
    val unitOfMeasureCode : String,
    val incomingQuantity : Float,
    val productionDateTime : String,
    val expirationDateTime : String,
    val availableQuantity : Float,
    val defectPercent : Float,
    val defectCharacteristic : String,
    val supplierName : String,
    val expirationUnitCount : Int,
    val expirationUnitType : String,
    val defectCount : Float,
    val commentary : String?
)
