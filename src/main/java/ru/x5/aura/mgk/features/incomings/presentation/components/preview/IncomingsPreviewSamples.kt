/*
 * Builds fixed sample instances of the incomings domain models for Compose previews: one receipt,
 * one pallet position and one pallet. Each call builds a new object from literals and reads no
 * state. Almost every optional field is null, false or empty, so previews show the models at their
 * most bare. The numbers are not derived from one another: the receipt's `positionCount` of 3 and
 * `palletsCount` of 1 are display values. They do not count the single position or pallet built
 * here.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.preview

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.features.incomings.domain.model.EgaisState
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition

/**
 * Sample acceptance document and pallet position for the incomings screens' previews, built in the
 * models' own form (the previews' drafts named forms that the models no longer have).
 */
internal fun previewReceipt(): Receipt = Receipt(
    id = 1L,
    supplier = "ООО Поставщик",
    type = Receipt.Type(Receipt.Codes.OR, "Внешние"),
    ttn = "ТТН-123456",
    positionCount = 3,
    tn = null,
    alcohol = Receipt.AlcoholTypeCode.EMPTY,
    typeName = "Внешние",
    isEtn = false,
    deliveryDate = LocalDate(2024, 6, 20),
    ttnDate = null,
    releaseDate = null,
    palletsCount = 1,
    veterinaryCertificates = null,
    affordances = null,
    statusCode = Receipt.StatusCode.OPENED,
    orderNumber = null,
    hasNotDeletedReclamations = false,
    electronicWaybillNumber = null,
    electronicWaybillSeals = null,
    isEtrnEnable = false,
    actualPackingUnitsCount = 0,
    packingUnitsCount = 0,
    violations = null,
    positionsType = null,
    hasVeterinaryReturns = false,
    drivers = null,
    vehicleNumber = null,
    isControlCisScanRequired = false,
    transportViolations = emptyList(),
    sealStatus = null,
    hasAttachmentsSealRemove = false,
    hasAttachmentsSealInstall = false,
    sealStatusList = null,
    sealInstall = null,
    installedWaybillSeals = null,
    contactlessAcceptanceShort = null,
)

/**
 * A single position measured in `UomCode.ST` with a target of 10.0, no corrected quantity and no
 * CIS counts. Its default item and packing types and `EgaisState.Unblock` keep previews on the
 * plain path. The timestamp is fixed, so preview output does not depend on the current time.
 */
internal fun previewPalletPosition(): IncomingsPalletPosition = IncomingsPalletPosition(
    id = "pos-1",
    plu = "1234567",
    targetQuantity = 10.0,
    packingListQuantity = null,
    name = "Товар",
    order = "",
    correctedQuantity = null,
    requiredCisCount = null,
    scannedCisQuantity = null,
    isControlCisScanRequired = false,
    isNeedEditAfterSingleScan = false,
    veterinaryReturn = null,
    uomCode = UomCode.ST,
    expirationDateTime = null,
    veterinaryCertificateQuantity = null,
    affordances = null,
    itemType = IncomingsPalletPosition.IncomingsPalletPositionType.DEFAULT,
    packingType = IncomingsPalletPosition.IncomingsPalletPositionPackingType.DEFAULT,
    lastChangeDateTime = LocalDateTime(2024, 6, 20, 14, 0),
    egaisState = EgaisState.Unblock,
    boxesQuantity = null,
    isStatusMarkable = false,
)

/**
 * A pallet whose `incomingId` of 1L matches the id of `previewReceipt()`, so the two samples can
 * be shown together as one receipt and its pallet. Its `count` of 12 is a free display value, and
 * it has no difference, is not confirmed and is not excess.
 */
internal fun previewPallet(): ReceiptPosition = ReceiptPosition(
    number = "123456",
    count = 12,
    hasDifference = false,
    isConfirmed = false,
    id = "1",
    incomingId = 1L,
    violationTypeName = null,
    palletStampNumber = null,
    isExcess = false,
    autoAdditionOfItemsAllowed = null,
    affordances = null,
)
