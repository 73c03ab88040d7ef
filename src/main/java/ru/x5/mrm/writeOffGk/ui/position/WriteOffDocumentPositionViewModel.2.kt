/*
 * Builds a typed write-off document position from the screen data passed at start-up, keeps that
 * first build as the original and a copy as the working position, and posts the UI state made from
 * the working copy. The Init handler sets the document-level fields, matches the position type
 * name to an enum, maps action name lists to action enums, and builds one of six position
 * variants. Once the state is posted, it either adds an item without a code or processes a scanned
 * code or alcohol stamp. The two lateinit positions must be set by Init before anything reads
 * them.
 */
package ru.x5.mrm.writeOffGk.ui.position

import ru.x5.mrm.analytics.AnalyticsDelegate
import ru.x5.mrm.composeUiComponents.base.BaseScreenViewModel
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionAction
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionAlcoholAction
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionMarkingAction
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionMarkingStack
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentPositionType
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition.AlcoholPosition
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition.AlcoholSetPosition
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition.ExternalMarkingPosition
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition.ManualCountPosition
import ru.x5.mrm.writeOffGk.domain.model.WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionRouteEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIEvent
import ru.x5.mrm.writeOffGk.ui.position.model.WriteOffDocumentPositionUIState

/**
 * The type arguments tie this screen to its UI events, UI state, route events and state manager,
 * whose update produces the state posted from the working position.
 */
class WriteOffDocumentPositionViewModel :
    BaseScreenViewModel<WriteOffDocumentPositionUIEvent, WriteOffDocumentPositionUIState, WriteOffDocumentPositionRouteEvent, WriteOffDocumentPositionStateManager>(),
    AnalyticsDelegate {
    /**
     * Stays 0 until Init copies the document id from the screen data.
     */
    private var documentId: Long = 0
    private var isExpirationDateTask: Boolean = false
    /**
     * Set only while still empty, so a later Init cannot replace a non-empty name. A null name in
     * the screen data stores "", which leaves it open for the next Init to fill.
     */
    private var defaultDefectName: String = ""
    /**
     * Nullable, and overwritten on every Init, including with null.
     */
    private var documentReasonCode: String? = null

    /**
     * The position as first built from screen data. Reading it before Init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var originalPosition: WriteOffDocumentTypedPosition
    /**
     * Working position, made by a data-class copy of the original. The copy is shallow, so lists
     * such as actions and marking stacks are shared with the original.
     */
    private lateinit var currentPosition: WriteOffDocumentTypedPosition
    /**
     * Replaced by the screen data's flag on each Init, not combined with any earlier value.
     */
    private var positionChanged = false

    /**
     * Runs the whole set-up in one pass: fields, domain position, state post, then the optional
     * add action. Each call rebuilds both positions from scratch.
     */
    private fun init(event: WriteOffDocumentPositionUIEvent.Init) {
        documentId = event.screenData.documentId
        isExpirationDateTask = event.screenData.isExpirationDateTask
        documentReasonCode = event.screenData.documentReasonCode
        // This guard is the only place that protects defaultDefectName from being overwritten.
        if (defaultDefectName.isEmpty()) {
            defaultDefectName = event.screenData.defaultDefectName ?: ""
        }

        event.screenData.apply {
            // The match is exact and case-sensitive. For example, "MANUAL_COUNT" resolves to
            // MANUAL_COUNT. A name with no matching entry makes first throw
            // NoSuchElementException, which stops Init before any position is set.
            val positionTypeEnum =
                WriteOffDocumentPositionType.entries.first { it.name == this@apply.positionType }

            // Null stacks give null and an empty list gives an empty list. Each stack's
            // countedQuantity becomes its quantity. Only the MANUAL_COUNT and MARKING_EXTERNAL
            // branches use the result.
            val positionMarkingStacks = this@apply.stacks?.map { positionMarkingStack ->
                positionMarkingStack.run {
                    WriteOffDocumentPositionMarkingStack(
                        productionDate = productionDate,
                        expirationDate = expirationDate,
                        addedWithDM = addedWithDM,
                        quantity = countedQuantity
                    )
                }
            }

            // The qualifier is required because inside apply the bare name would resolve to the
            // screen data's own positionChanged, not to this field.
            this@WriteOffDocumentPositionViewModel.positionChanged = event.screenData.positionChanged
            // This when has no else, so every WriteOffDocumentPositionType entry needs a branch
            // here for the code to compile.
            originalPosition = when (positionTypeEnum) {
                WriteOffDocumentPositionType.ALCOHOL -> {
                    // Names with no matching entry are dropped without error. For example, ["A",
                    // "UNKNOWN"] keeps only the entry named "A", if one exists. The local val
                    // shadows the screen data list it is built from.
                    val positionActions = this.positionActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionAction.entries.find { it.name == actionName }
                    }
                    val alcoholActions = this.alcoholActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionAlcoholAction.entries.find { it.name == actionName }
                    }

                    // Inside apply, documentId resolves to the screen data's value, which equals
                    // the field set at the start of Init.
                    AlcoholPosition(
                        id = positionId,
                        documentId = documentId,
                        product = mapProductFromScreenData(this@apply),
                        quantity = this@apply.countedQuantity,
                        date = this@apply.productShelfLife,
                        defectName = this@apply.defectName,
                        inLocalInventory = this@apply.isInLocalInventory,
                        positionActions = positionActions,
                        alcoholActions = alcoholActions
                    )
                }

                WriteOffDocumentPositionType.ALCOHOL_SET -> {
                    val positionActions = this.positionActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionAction.entries.find { it.name == actionName }
                    }
                    val alcoholActions = this.alcoholActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionAlcoholAction.entries.find { it.name == actionName }
                    }

                    // Differs from the alcohol variant only in taking the set size from
                    // sizeOfAlcoholSet.
                    AlcoholSetPosition(
                        id = positionId,
                        documentId = documentId,
                        product = mapProductFromScreenData(this@apply),
                        quantity = this@apply.countedQuantity,
                        date = this@apply.productShelfLife,
                        defectName = this@apply.defectName,
                        inLocalInventory = this@apply.isInLocalInventory,
                        positionActions = positionActions,
                        stackSize = this@apply.sizeOfAlcoholSet,
                        alcoholActions = alcoholActions
                    )
                }

                WriteOffDocumentPositionType.MANUAL_COUNT -> {
                    val positionActions = this.positionActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionAction.entries.find { it.name == actionName }
                    }

                    // A null netWeight falls back to 1F. For example, 0.5 gives 0.5F, while null
                    // gives 1F.
                    ManualCountPosition(
                        id = positionId,
                        documentId = documentId,
                        product = mapProductFromScreenData(this@apply),
                        quantity = this@apply.countedQuantity,
                        date = this@apply.productShelfLife,
                        defectName = this@apply.defectName,
                        inLocalInventory = this@apply.isInLocalInventory,
                        positionActions = positionActions,
                        markingStack = positionMarkingStacks,
                        weight = this@apply.netWeight?.toFloat() ?: 1F
                    )
                }

                WriteOffDocumentPositionType.MARKING_INTERNAL_CAVIAR -> {
                    val positionActions = this.positionActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionAction.entries.find { it.name == actionName }
                    }
                    val markingActions = this.markingActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionMarkingAction.entries.find { it.name == actionName }
                    }

                    // Weight is fixed at 0F whatever netWeight holds, and this variant gets no
                    // marking stacks.
                    InternalMarkingBlackCaviarPosition(
                        id = positionId,
                        documentId = documentId,
                        product = mapProductFromScreenData(this@apply),
                        quantity = this@apply.countedQuantity,
                        date = this@apply.productShelfLife,
                        defectName = this@apply.defectName,
                        inLocalInventory = this@apply.isInLocalInventory,
                        positionActions = positionActions,
                        weight = 0F,
                        markingActions = markingActions
                    )
                }

                WriteOffDocumentPositionType.MARKING_EXTERNAL -> {
                    val positionActions = this.positionActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionAction.entries.find { it.name == actionName }
                    }
                    val markingActions = this.markingActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionMarkingAction.entries.find { it.name == actionName }
                    }

                    // The only variant that also gets shelfLife and barcodes. It takes netWeight
                    // as is, with no conversion or default.
                    ExternalMarkingPosition(
                        id = positionId,
                        documentId = documentId,
                        product = mapProductFromScreenData(this@apply),
                        quantity = this@apply.countedQuantity,
                        date = this@apply.productShelfLife,
                        defectName = this@apply.defectName,
                        inLocalInventory = this@apply.isInLocalInventory,
                        positionActions = positionActions,
                        markingStack = positionMarkingStacks,
                        weight = this@apply.netWeight,
                        shelfLife = this@apply.shelfLife,
                        barcodes = this@apply.barcodes,
                        markingActions = markingActions
                    )
                }

                WriteOffDocumentPositionType.MARKING_READY_FOOD -> {
                    val positionActions = this.positionActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionAction.entries.find { it.name == actionName }
                    }
                    val markingActions = this.markingActions.mapNotNull { actionName ->
                        WriteOffDocumentPositionMarkingAction.entries.find { it.name == actionName }
                    }

                    // Gets no marking stacks, and netWeight is passed without a default.
                    ReadyFoodOldMarkingPosition(
                        id = positionId,
                        documentId = documentId,
                        product = mapProductFromScreenData(this@apply),
                        quantity = this@apply.countedQuantity,
                        date = this@apply.productShelfLife,
                        defectName = this@apply.defectName,
                        inLocalInventory = this@apply.isInLocalInventory,
                        positionActions = positionActions,
                        weight = this@apply.netWeight,
                        markingActions = markingActions
                    )
                }
            }

            // Each branch needs its own copy call because copy is defined per data class. The
            // explicit casts are needed because smart casts do not apply to a mutable lateinit
            // property. The when has no else and compiles only because these six cases cover every
            // subtype.
            currentPosition = when (originalPosition) {
                is ManualCountPosition -> (originalPosition as ManualCountPosition).copy()
                is AlcoholPosition -> (originalPosition as AlcoholPosition).copy()
                is AlcoholSetPosition -> (originalPosition as AlcoholSetPosition).copy()
                is InternalMarkingBlackCaviarPosition -> (originalPosition as InternalMarkingBlackCaviarPosition).copy()
                is ExternalMarkingPosition -> (originalPosition as ExternalMarkingPosition).copy()
                is ReadyFoodOldMarkingPosition -> (originalPosition as ReadyFoodOldMarkingPosition).copy()
            }
            // State is posted before any add step, so the screen already reflects the position
            // when adding starts.
            postUiState(stateManager.update(currentPosition))

            // When addWithoutCis is set, any scanned code in the screen data is ignored.
            if (addWithoutCis) {
                addWithoutCis()
            } else {
                // A null scanned value skips the call. Otherwise the value is passed as the
                // argument to the function reference.
                scannedCisOrAlcoholStamp?.run(::addCisOrAlcoholStampAndSavePositionIfNeed)
            }
        }
    }

    /**
     * Maps screen data fields onto the product: photos become imageUrl, the UI4 category becomes
     * groupUi4, unit becomes measureUnit, and stock becomes maxStock.
     */
    private fun mapProductFromScreenData(screenData: WriteOffDocumentPositionScreenData): WriteOffDocumentTypedPosition.Product =
        WriteOffDocumentTypedPosition.Product(
            plu = screenData.plu,
            name = screenData.name,
            imageUrl = screenData.photos,
            groupUi4Code = screenData.categoryUi4Code,
            groupUi4Name = screenData.categoryUi4Name,
            measureUnit = screenData.unit,
            maxStock = screenData.stock
        )
}
