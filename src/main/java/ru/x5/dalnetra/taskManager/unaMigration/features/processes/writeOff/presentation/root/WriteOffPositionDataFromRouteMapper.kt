/*
 * Converts an expiration-dates write-off route into the screen data of a write-off document
 * position. Nearly every field is copied one to one, with two exceptions. The two photo URLs are
 * grouped into one Photos value. The raw unit code is resolved into a ProductUnit.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.root

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.Photos
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData

/**
 * Marked deprecated with an empty message, so callers get a warning but no replacement is named.
 */
@Deprecated("")
object WriteOffPositionDataFromRouteMapper {
    /**
     * Stateless mapping; every call builds a new value from the route alone.
     */
    operator fun invoke(route: TaskManagerRoute.ExpirationDatesWriteOff): WriteOffDocumentPositionScreenData {
        // The unit line uses two non-null assertions, so a null route unit, or a code that
        // ProductUnit.of does not resolve, throws NullPointerException. Stack entries are copied
        // one by one with all four fields. A null stacks list stays null rather than becoming
        // empty.
        return WriteOffDocumentPositionScreenData(
            documentId = route.documentId,
            documentReasonCode = route.documentReasonCode,
            positionId = route.positionId,
            positionType = route.positionType,
            plu = route.plu,
            name = route.name,
            photos = Photos(thumbnail = route.photoThumbnail, fullSize = route.photoFullSize),
            categoryUi4Code = route.categoryUi4Code,
            categoryUi4Name = route.categoryUi4Name,
            unit = ProductUnit.of(code = route.unit!!)!!,
            stock = route.stock,
            countedQuantity = route.countedQuantity,
            productShelfLife = route.productShelfLife,
            defectName = route.defectName,
            defaultDefectName = route.defaultDefectName,
            netWeight = route.netWeight,
            sizeOfAlcoholSet = route.sizeOfAlcoholSet,
            shelfLife = route.shelfLife,
            scannedCisOrAlcoholStamp = route.scannedCisOrAlcoholStamp,
            barcodes = route.barcodes,
            positionActions = route.positionActions,
            markingActions = route.markingActions,
            alcoholActions = route.alcoholActions,
            addWithoutCis = route.addWithoutCis,
            isInLocalInventory = route.isInLocalInventory,
            stacks = route.stacks?.map { stack ->
                WriteOffDocumentPositionScreenData.Stack(
                    productionDate = stack.productionDate,
                    expirationDate = stack.expirationDate,
                    addedWithDM = stack.addedWithDM,
                    countedQuantity = stack.countedQuantity
                )
            },
            positionChanged = route.positionChanged
        )
    }
}
