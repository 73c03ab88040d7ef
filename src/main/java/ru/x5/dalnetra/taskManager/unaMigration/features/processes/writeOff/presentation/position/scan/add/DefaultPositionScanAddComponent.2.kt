/*
 * Turns the screen's navigation data into one typed write-off position when the component starts,
 * and then sends each user intent to its own handler method. onStart reads screenData, picks a
 * position variant by matching positionType against the enum entry names, and keeps the result as
 * originalPosition. It also keeps a separate working copy as currentPosition and publishes that
 * copy to the screen state. The lateinit positions and documentReasonCode are set only in onStart,
 * so onStart must run before any code reads them.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.add

import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionAlcoholAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionMarkingAction
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentTypedPosition
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.position.scan.model.WriteOffPositionScanData

/**
 * screenData is the only input. Every identifier, quantity, name and action list of the position
 * is read from it during onStart.
 */
class DefaultPositionScanAddComponent(
    private val screenData: WriteOffPositionScanData
) : DefaultBaseScreenComponent<PositionScanAddComponent.Intent, PositionScanAddComponent.State, PositionScanAddComponent.Effect, PositionScanAddComponent.Route>(),
    PositionScanAddComponent {

    /**
     * Stays null until onStart copies it from screenData, and it may still be null after that,
     * because the source value is nullable.
     */
    private var documentReasonCode: String? = null

    /**
     * The position as first built from screenData. It is lateinit, so reading it before onStart
     * runs throws UninitializedPropertyAccessException.
     */
    private lateinit var originalPosition: WriteOffDocumentTypedPosition
    /**
     * The working copy that is shown on screen. It starts equal to originalPosition but is a
     * separate object.
     */
    private lateinit var currentPosition: WriteOffDocumentTypedPosition


    override fun onStart() {

        // Copied out of screenData, so later code reads the field instead of going back to the
        // navigation data.
        documentReasonCode = screenData.documentReasonCode
        // first throws NoSuchElementException when positionType matches no entry name. The match
        // is exact and case-sensitive. The when covers all six enum entries, so it is used as an
        // expression and always yields a WriteOffDocumentTypedPosition.
        val convertedPosition = when (WriteOffDocumentPositionType.entries
            .first { it.name == screenData.positionType }) {
            WriteOffDocumentPositionType.MANUAL_COUNT -> {
                WriteOffDocumentTypedPosition.ManualCountPosition(
                    id = screenData.positionId,
                    documentId = screenData.documentId,
                    product = WriteOffDocumentTypedPosition.Product(
                        plu = screenData.plu,
                        productName = screenData.name
                    ),
                    manualCountedQuantity = screenData.countedQuantity,
                    defectName = screenData.defectName
                )
            }

            // Alcohol action names that match no WriteOffDocumentPositionAlcoholAction entry are
            // dropped by mapNotNull, and the rest keep their order. For example, three names where
            // only the second fails to match give a two-element list made of the first and the
            // third.
            WriteOffDocumentPositionType.ALCOHOL -> {
                WriteOffDocumentTypedPosition.AlcoholPosition(
                    id = screenData.positionId,
                    documentId = screenData.documentId,
                    product = WriteOffDocumentTypedPosition.Product(
                        plu = screenData.plu,
                        productName = screenData.name
                    ),
                    countedQuantity = screenData.countedQuantity,
                    defectName = screenData.defectName,
                    sortedIncorrectAlcoholActions = screenData.alcoholActions.mapNotNull { action ->
                        WriteOffDocumentPositionAlcoholAction.values().firstOrNull { it.name == action }
                    }
                )
            }

            // A null stamp collection becomes an empty mutable set. A non-null one is copied into
            // a new mutable set, so the position never holds the caller's collection itself. The
            // expected set size comes from sizeOfAlcoholSet.
            WriteOffDocumentPositionType.ALCOHOL_SET -> {
                WriteOffDocumentTypedPosition.AlcoholSetPosition(
                    id = screenData.positionId,
                    documentId = screenData.documentId,
                    product = WriteOffDocumentTypedPosition.Product(
                        plu = screenData.plu,
                        productName = screenData.name
                    ),
                    countedQuantity = screenData.countedQuantity,
                    defectName = screenData.defectName,
                    currentScannedStamps = screenData.currentScannedAlcoholStamps?.toMutableSet()
                        ?: mutableSetOf(),
                    countOfStampsInSet = screenData.sizeOfAlcoholSet,
                    sortedIncorrectAlcoholActions = screenData.alcoholActions.mapNotNull { action ->
                        WriteOffDocumentPositionAlcoholAction.values()
                            .firstOrNull { it.name == action }
                    }
                )
            }

            // The marking variants take two different quantities: countedQuantity comes from
            // screenData.countedQuantity, and originalCountedQuantity comes from
            // screenData.currentQuantity. Only this variant also receives productShelfLife.
            WriteOffDocumentPositionType.MARKING_INTERNAL_CAVIAR -> {
                WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition(
                    id = screenData.positionId,
                    documentId = screenData.documentId,
                    product = WriteOffDocumentTypedPosition.Product(
                        plu = screenData.plu,
                        productName = screenData.name
                    ),
                    countedQuantity = screenData.countedQuantity,
                    defectName = screenData.defectName,
                    originalCountedQuantity = screenData.currentQuantity,
                    sortedIncorrectMarkingActions = screenData.markingActions.mapNotNull { action ->
                        WriteOffDocumentPositionMarkingAction.values()
                            .firstOrNull { it.name == action }
                    },
                    productShelfLife = screenData.productShelfLife
                )
            }

            // Built like the caviar variant, with the same marking-action filtering, but without a
            // shelf-life value.
            WriteOffDocumentPositionType.MARKING_READY_FOOD -> {
                WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition(
                    id = screenData.positionId,
                    documentId = screenData.documentId,
                    product = WriteOffDocumentTypedPosition.Product(
                        plu = screenData.plu,
                        productName = screenData.name
                    ),
                    countedQuantity = screenData.countedQuantity,
                    defectName = screenData.defectName,
                    originalCountedQuantity = screenData.currentQuantity,
                    sortedIncorrectMarkingActions = screenData.markingActions.mapNotNull { action ->
                        WriteOffDocumentPositionMarkingAction.values()
                            .firstOrNull { it.name == action }
                    },
                )
            }

            // The only branch that passes screenData.unit into Product. The other variants build
            // Product from plu and name alone.
            WriteOffDocumentPositionType.MARKING_EXTERNAL -> {
                WriteOffDocumentTypedPosition.ExternalMarkingPosition(
                    id = screenData.positionId,
                    documentId = screenData.documentId,
                    product = WriteOffDocumentTypedPosition.Product(
                        plu = screenData.plu,
                        productName = screenData.name,
                        unit = screenData.unit,
                    ),
                    countedQuantity = screenData.countedQuantity,
                    defectName = screenData.defectName,
                    originalCountedQuantity = screenData.currentQuantity,
                    sortedIncorrectMarkingActions = screenData.markingActions.mapNotNull { action ->
                        WriteOffDocumentPositionMarkingAction.values()
                            .firstOrNull { it.name == action }
                    },
                )
            }
        }

        // The when that follows uses explicit casts because Kotlin cannot smart-cast a mutable var
        // property such as originalPosition. Each branch copies the matching variant, so the
        // working copy starts with the same field values as the original.
        originalPosition = convertedPosition
        // The working copy must not share the mutable stamp set with the original
        currentPosition = when (originalPosition) {
            is WriteOffDocumentTypedPosition.ManualCountPosition -> {
                (originalPosition as WriteOffDocumentTypedPosition.ManualCountPosition).copy()
            }

            is WriteOffDocumentTypedPosition.AlcoholPosition -> {
                (originalPosition as WriteOffDocumentTypedPosition.AlcoholPosition).copy()
            }

            is WriteOffDocumentTypedPosition.AlcoholSetPosition -> {
                (originalPosition as WriteOffDocumentTypedPosition.AlcoholSetPosition).let { original ->
                    original.copy(currentScannedStamps = original.currentScannedStamps.toMutableSet())
                }
            }

            is WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition -> {
                (originalPosition as WriteOffDocumentTypedPosition.InternalMarkingBlackCaviarPosition).copy()
            }

            is WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition -> {
                (originalPosition as WriteOffDocumentTypedPosition.ReadyFoodOldMarkingPosition).copy()
            }

            is WriteOffDocumentTypedPosition.ExternalMarkingPosition -> {
                (originalPosition as WriteOffDocumentTypedPosition.ExternalMarkingPosition).copy()
            }
        }

        // The screen state is built from the working copy, not from originalPosition. Whatever
        // currentPosition holds is what update receives here.
        updateState { update(it, currentPosition) }
    }


    override fun handleIntent(intent: PositionScanAddComponent.Intent) {
        // Intents that carry no data are matched by equality, while those that carry a payload are
        // matched with is and passed whole to their handler.
        when (intent) {
            PositionScanAddComponent.Intent.Notified -> handleNotified()
            PositionScanAddComponent.Intent.BackClick -> handleBackClick()
            PositionScanAddComponent.Intent.AddManuallyClick -> handleAddManuallyClick()
            is PositionScanAddComponent.Intent.AddedExpirationDate -> handleAddedExpirationDate(intent)
            // Complete goes to the same handler as BackClick, so finishing and going back take the
            // identical path in this component.
            PositionScanAddComponent.Intent.Complete -> handleBackClick()
            is PositionScanAddComponent.Intent.EnteredDates -> handleEnteredDates(intent)
            is PositionScanAddComponent.Intent.NewBarcode -> handleNewBarcode(intent)
            // Settings clicks and scan errors each have their own handler. ScanError passes its
            // intent along so the handler can read the error it carries.
            PositionScanAddComponent.Intent.SettingsClick -> handleSettingsClick()
            is PositionScanAddComponent.Intent.ScanError -> handleScanError(intent)
        }
    }

}
