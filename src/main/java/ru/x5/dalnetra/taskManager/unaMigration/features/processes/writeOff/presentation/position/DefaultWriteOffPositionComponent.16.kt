/*
 * Turns flat screen data for one write-off document position into a typed position object and
 * keeps it for editing. `initialize` picks the position subclass from the type name string, fills
 * the common and type-specific fields, and stores the result as the original. It then keeps a
 * separate copy as the current position, pushes that copy into the screen state, and may pass on a
 * scanned code or a no-CIS request. Document-level values such as the id, reason code and
 * expiration-task flag sit in private fields set by the same call. `initialize` has to run before
 * anything reads `currentPosition`.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position

import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionAlcoholAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingStack
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition

/**
 * Screen component for one write-off position, built on `DefaultBaseScreenComponent` with the
 * Intent, State, Effect and Route types of `WriteOffPositionComponent`. Its data is held in the
 * private fields below and in base-class state changed through `updateState`.
 */
class DefaultWriteOffPositionComponent :
    DefaultBaseScreenComponent<WriteOffPositionComponent.Intent, WriteOffPositionComponent.State, WriteOffPositionComponent.Effect, WriteOffPositionComponent.Route>(),
    WriteOffPositionComponent {

    private var defaultDefectName: String = ""

    /**
     * Stays 0 until `initialize` copies it from the screen data.
     */
    private var documentId: Long = 0

    /**
     * The unedited position as built from screen data; it is null before `initialize`.
     */
    private var originalPosition: WriteOffDocumentTypedPosition? = null

    /**
     * The working copy of `originalPosition`; this is the instance handed to the screen state.
     */
    private var currentPosition: WriteOffDocumentTypedPosition? = null

    /**
     * Unlike `defaultDefectName`, this field and the reason code below are overwritten on every
     * `initialize` call.
     */
    private var isExpirationDateTask = false
    private var documentReasonCode: String? = null

    /**
     * Taken as given from the screen data each time, with no comparison against the positions.
     */
    private var positionChanged: Boolean = false

    /**
     * Order matters: fields first, then the typed position, then the copy and state update, and
     * only then any scan handling, so that handling runs against a filled `currentPosition`.
     */
    private fun initialize(positionData: WriteOffDocumentPositionScreenData) {

        documentId = positionData.documentId

        isExpirationDateTask = positionData.isExpirationDateTask
        documentReasonCode = positionData.documentReasonCode

        if (defaultDefectName.isEmpty()) {
            defaultDefectName = positionData.defaultDefectName ?: ""
        }

        // `first` throws if no enum entry has exactly this name, so an unknown or differently
        // cased type string, such as "alcohol" for ALCOHOL, aborts the whole initialization.
        val positionType = positionData.positionType.let { positionTypeName -> WriteOffDocumentPositionType.entries.first { it.name == positionTypeName } }

        // A null `stacks` gives null here and an empty list gives an empty list. Only the
        // MANUAL_COUNT and MARKING_EXTERNAL branches pass these stacks on.
        val markingStacks = positionData.stacks?.map {
            WriteOffDocumentPositionMarkingStack(
                it.productionDate,
                it.expirationDate,
                it.addedWithDM,
                it.countedQuantity,
            )
        }

        positionChanged = positionData.positionChanged

        // The `when` covers every enum entry. Each branch repeats the shared fields (product,
        // quantity, shelf life, defect, availability, possible actions) and adds its own
        // type-specific ones.
        val currentDocumentPosition: WriteOffDocumentTypedPosition = when (positionType) {
            WriteOffDocumentPositionType.MANUAL_COUNT -> {
                // Action names are mapped with `mapNotNull` and `find`, so unknown names are
                // dropped silently. For example, ["A", "UNKNOWN"] with only A defined yields [A].
                // A missing net weight defaults to 1.0f here.
                WriteOffDocumentTypedPosition.ManualCountPosition(
                    id = positionData.positionId,
                    documentId = positionData.documentId,
                    product = mapProductFromScreenData(positionData),
                    countedQuantity = positionData.countedQuantity,
                    productShelfLife = positionData.productShelfLife,
                    defectName = positionData.defectName,
                    isTypicalShopAvailable = positionData.isInLocalInventory,
                    possibleActions = positionData.positionActions
                        .mapNotNull { WriteOffDocumentPositionAction.entries.find { action -> action.name == it } },
                    markingStacks = markingStacks,
                    netWeight = positionData.netWeight ?: 1.0f,
                )
            }

            // Alcohol positions add `alcoholActions`, mapped the same way, and carry neither
            // marking stacks nor net weight.
            WriteOffDocumentPositionType.ALCOHOL -> {
                WriteOffDocumentTypedPosition.AlcoholPosition(
                    id = positionData.positionId,
                    documentId = positionData.documentId,
                    product = mapProductFromScreenData(positionData),
                    countedQuantity = positionData.countedQuantity,
                    productShelfLife = positionData.productShelfLife,
                    defectName = positionData.defectName,
                    isTypicalShopAvailable = positionData.isInLocalInventory,
                    possibleActions = positionData.positionActions
                        .mapNotNull { WriteOffDocumentPositionAction.entries.find { action -> action.name == it } },
                    alcoholActions = positionData.alcoholActions
                        .mapNotNull { WriteOffDocumentPositionAlcoholAction.entries.find { action -> action.name == it } },
                )
            }

            // Same as the alcohol branch, plus the set size from `sizeOfAlcoholSet`.
            WriteOffDocumentPositionType.ALCOHOL_SET -> {
                WriteOffDocumentTypedPosition.AlcoholSetPosition(
                    id = positionData.positionId,
                    documentId = positionData.documentId,
                    product = mapProductFromScreenData(positionData),
                    countedQuantity = positionData.countedQuantity,
                    productShelfLife = positionData.productShelfLife,
                    defectName = positionData.defectName,
                    isTypicalShopAvailable = positionData.isInLocalInventory,
                    possibleActions = positionData.positionActions
                        .mapNotNull { WriteOffDocumentPositionAction.entries.find { action -> action.name == it } },
                    alcoholSetSize = positionData.sizeOfAlcoholSet,
                    alcoholActions = positionData.alcoholActions
                        .mapNotNull { WriteOffDocumentPositionAlcoholAction.entries.find { action -> action.name == it } },
                )
            }

            // Net weight is fixed at 0.0f whatever the screen data holds, and no marking stacks
            // are attached.
            WriteOffDocumentPositionType.MARKING_INTERNAL_CAVIAR -> {
                WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition(
                    id = positionData.positionId,
                    documentId = positionData.documentId,
                    product = mapProductFromScreenData(positionData),
                    countedQuantity = positionData.countedQuantity,
                    productShelfLife = positionData.productShelfLife,
                    defectName = positionData.defectName,
                    isTypicalShopAvailable = positionData.isInLocalInventory,
                    possibleActions = positionData.positionActions
                        .mapNotNull { WriteOffDocumentPositionAction.entries.find { action -> action.name == it } },
                    netWeight = 0.0f,
                    markingActions = positionData.markingActions
                        .mapNotNull { WriteOffDocumentPositionMarkingAction.entries.find { action -> action.name == it } },
                )
            }

            // Net weight is passed through unchanged, with no 1.0f default as in the manual-count
            // branch.
            WriteOffDocumentPositionType.MARKING_READY_FOOD -> {
                WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition(
                    id = positionData.positionId,
                    documentId = positionData.documentId,
                    product = mapProductFromScreenData(positionData),
                    countedQuantity = positionData.countedQuantity,
                    productShelfLife = positionData.productShelfLife,
                    defectName = positionData.defectName,
                    isTypicalShopAvailable = positionData.isInLocalInventory,
                    possibleActions = positionData.positionActions
                        .mapNotNull { WriteOffDocumentPositionAction.entries.find { action -> action.name == it } },
                    markingActions = positionData.markingActions
                        .mapNotNull { WriteOffDocumentPositionMarkingAction.entries.find { action -> action.name == it } },
                    netWeight = positionData.netWeight,
                )
            }

            // Only this branch carries `markingShelfLife` (from `shelfLife`) and `barcodes`,
            // besides marking actions and stacks.
            WriteOffDocumentPositionType.MARKING_EXTERNAL -> {
                WriteOffDocumentTypedPosition.ExternalMarkingPosition(
                    id = positionData.positionId,
                    documentId = positionData.documentId,
                    product = mapProductFromScreenData(positionData),
                    countedQuantity = positionData.countedQuantity,
                    productShelfLife = positionData.productShelfLife,
                    defectName = positionData.defectName,
                    isTypicalShopAvailable = positionData.isInLocalInventory,
                    possibleActions = positionData.positionActions
                        .mapNotNull { WriteOffDocumentPositionAction.entries.find { action -> action.name == it } },
                    markingActions = positionData.markingActions
                        .mapNotNull { WriteOffDocumentPositionMarkingAction.entries.find { action -> action.name == it } },
                    markingStacks = markingStacks,
                    netWeight = positionData.netWeight,
                    markingShelfLife = positionData.shelfLife,
                    barcodes = positionData.barcodes,
                )
            }
        }

        originalPosition = currentDocumentPosition
        // The current position is edited as a copy, the original one stays untouched
        currentPosition = when (val origPos = originalPosition) {
            is WriteOffDocumentTypedPosition.AlcoholPosition -> origPos.copy()
            is WriteOffDocumentTypedPosition.AlcoholSetPosition -> origPos.copy()
            is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> origPos.copy()
            is WriteOffDocumentTypedPosition.ManualCountPosition -> origPos.copy()
            is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> origPos.copy()
            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> origPos.copy()
            // Needed only because `originalPosition` is a nullable var. It was assigned a non-null
            // value just above, so this branch is not taken here.
            null -> null
        }
        // `currentPosition` is non-null at this point because it was copied from a non-null
        // original. The state is built from the copy rather than from `originalPosition`.
        updateState { prevState -> prevState.update(currentPosition!!) }

        // The no-CIS flag wins: if it is set, a scanned value in the same data is ignored.
        if (positionData.addWithoutCis)
            addWithoutCis()
        else if (positionData.scannedCisOrAlcoholStamp != null)
            // Reached only when the flag is false and a scanned CIS or alcohol stamp came with the
            // screen data.
            addCisOrAlcoholStampAndSavePositionIfNeed(positionData.scannedCisOrAlcoholStamp!!)
    }

    /**
     * Copies the seven product fields one to one. Each branch calls it separately, so each
     * position gets its own Product built from the same screen data.
     */
    private fun mapProductFromScreenData(screenData: WriteOffDocumentPositionScreenData): WriteOffDocumentTypedPosition.Product =
        WriteOffDocumentTypedPosition.Product(
            plu = screenData.plu,
            name = screenData.name,
            photos = screenData.photos,
            categoryUi4Code = screenData.categoryUi4Code,
            categoryUi4Name = screenData.categoryUi4Name,
            unit = screenData.unit,
            stock = screenData.stock,
        )

}
