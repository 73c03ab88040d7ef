/*
 * Converts the domain write-off product into the screen's UI model. Every field is copied by name
 * unchanged except the marking stacks, which are mapped one by one with the detail screen's stack
 * mapper.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.mapper

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model.WriteOffProduct
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.mapper.toUiMarkingStack
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.model.UiWriteOffProduct

/**
 * A null stacks list stays null and an empty list stays empty; each stack is converted with the
 * product's own unit.
 */
fun WriteOffProduct.toUiProduct(): UiWriteOffProduct = UiWriteOffProduct(
    positionId = positionId,
    plu = plu,
    photo = photo,
    name = name,
    categoryUi4Code = categoryUi4Code,
    categoryUi4Name = categoryUi4Name,
    unit = unit,
    positionType = positionType,
    quantity = quantity,
    allowedWriteOffQuantity = allowedWriteOffQuantity,
    writeOffNotAllowedMessage = writeOffNotAllowedMessage,
    stock = stock,
    netWeight = netWeight,
    sizeOfAlcoholSet = sizeOfAlcoholSet,
    defectName = defectName,
    isInLocalInventory = isInLocalInventory,
    x5InternalMark = x5InternalMark,
    shelfLife = shelfLife,
    barcodes = barcodes,
    stacks = stacks?.map { stack -> stack.toUiMarkingStack(unit) },
    positionActions = positionActions,
    markingActions = markingActions,
    alcoholActions = alcoholActions,
)
