package ru.x5.mrm.acceptance.domain.acceptance

import java.time.LocalDateTime

import ru.x5.mrm.acceptance.domain.VeterinaryStatusType
import ru.x5.mrm.core.model.ProductUnit

/*
* Бизнесовые данные, связанные с приёмкой (экран приемки)
* */
class AcceptanceData(
    val id: Long,
    val orderNumber: String?,
    val deliveryDateTime: LocalDateTime,
    val isBlocked: Boolean,
    val alcoholCode: String,
    val supplierName: String?,
    val positionsCount: Int,
    val status: String,
    val waybillNumber: String?,
    val electronicNumber: String?,
    val packingNumber: String?,
    val veterinaryStatusType: VeterinaryStatusType?,
    val veterinaryStatus: String?,
    val itemId: String,
    val plu: String,
    val itemName: String,
    val itemDesc: String?,
    val unitOfMeasureCode: ProductUnit,
    val targetQuantity: Float?,
    val packingListQuantity: Float?,
    val correctedQuantity: Float?,
    val veterinaryCertificateQuantity: Float?,
    val expirationDateTime: LocalDateTime?,
    val lastChangeDateTime: LocalDateTime?,
    val returnQuantity: Float?,
    val returnReasonId: Int?,
    val returnReasonName: String?,
    val itemType: String,
    val packingType: String?,
    var isChecked: Boolean?,
    val netWeight: Float?,
    val affordances: List<Affordance>,
    val controlCisRequiredQuantity: Int,
    val controlCisScannedQuantity: Int,
    val isControlCisScanRequired: Boolean,
)
