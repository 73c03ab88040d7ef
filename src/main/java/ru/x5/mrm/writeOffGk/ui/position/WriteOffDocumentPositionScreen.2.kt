package ru.x5.mrm.writeOffGk.ui.position

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.una.kmp.features.processes.writeOff.domain.model.Photos
import ru.x5.una.kmp.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData as KmpWriteOffDocumentPositionScreenData

/**
 * Builds the node from the shared-module screen data, converting it first to this module's own
 * model of the same name.
 */
fun writeOffDocumentPositionScreen(
    screenData: KmpWriteOffDocumentPositionScreenData,
): ComposableNavigationNode {
    return WriteOffDocumentPositionScreen(screenData.toInternal())
}

private fun KmpWriteOffDocumentPositionScreenData.toInternal(): WriteOffDocumentPositionScreenData {
    // An unknown unit code falls back to ProductUnit.ST rather than failing. A null stacks list
    // becomes empty, and null stack dates stay null. Non-null dates are parsed as DD_MM_YYYY.
    // fromKmp is always true on this path.
    return WriteOffDocumentPositionScreenData(
        documentId = documentId,
        documentReasonCode = documentReasonCode,
        positionId = positionId,
        positionType = positionType,
        plu = plu,
        name = name,
        photos = photos?.toInternal(),
        categoryUi4Code = categoryUi4Code,
        categoryUi4Name = categoryUi4Name,
        unit = ProductUnit.of(unit.code) ?: ProductUnit.ST,
        stock = stock,
        countedQuantity = countedQuantity,
        productShelfLife = productShelfLife,
        defectName = defectName,
        defaultDefectName = defaultDefectName,
        netWeight = netWeight,
        sizeOfAlcoholSet = sizeOfAlcoholSet,
        shelfLife = shelfLife,
        scannedCisOrAlcoholStamp = scannedCisOrAlcoholStamp,
        barcodes = barcodes,
        positionActions = positionActions,
        markingActions = markingActions,
        alcoholActions = alcoholActions,
        addWithoutCis = addWithoutCis,
        isInLocalInventory = isInLocalInventory,
        stacks = stacks?.map { stack ->
            WriteOffDocumentPositionScreenData.Stack(
                productionDate = stack.productionDate?.parse(DateTimePattern.DD_MM_YYYY),
                expirationDate = stack.expirationDate?.parse(DateTimePattern.DD_MM_YYYY),
                addedWithDM = stack.addedWithDM,
                countedQuantity = stack.countedQuantity,
            )
        }.orEmpty(),
        positionChanged = positionChanged,
        fromKmp = true,
    )
}

/**
 * Copies both image fields into the core Photos model.
 */
private fun Photos.toInternal(): ru.x5.mrm.core.model.Photos = ru.x5.mrm.core.model.Photos(
    thumbnail = thumbnail,
    fullSize = fullSize,
)
