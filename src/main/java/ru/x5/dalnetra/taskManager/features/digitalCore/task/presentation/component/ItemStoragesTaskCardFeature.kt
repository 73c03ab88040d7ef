package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductPhoto
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.Product
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.useCase.AddToPrintQueueUseCase
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.DigitalCoreTaskKind
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.model.ItemStoragesDetails
import ru.x5.dalnetra.taskManager.features.digitalCore.task.domain.usecase.GetItemStoragesUseCase
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.mapper.ItemStoragesDetailsToUiMapper
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.DigitalCoreTaskCardState
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.ItemStoragesPositionMode
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.ItemStoragesTaskCardData
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.UiDigitalCoreTask
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.UiItemStoragesItem
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.stableKeyOf
import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.model.toPositions
import ru.x5.dalnetra.taskManager.features.errorHandler.TaskManagerErrorResolution
import ru.x5.dalnetra.taskManager.features.products.common.domain.useCase.FetchProductInfoAuraTasksUseCase

/**
 * The versioned prefix is part of every scanner card key. Changing it means results keyed with the
 * old prefix no longer match any card.
 */
private const val ITEM_STORAGES_SCANNER_REQUEST_PREFIX = "item-storages-scanner:v1"

private const val DEFAULT_MARKDOWN_DAYS: Int = 5

internal fun DigitalCoreTaskCardState.ItemStorages.scannerCardKey(
    purpose: ItemStoragesScannerPurpose,
): String {
    // A blank pallet number is mapped to null, the same as having no pallet.
    return stableKeyOf(
        ITEM_STORAGES_SCANNER_REQUEST_PREFIX,
        purpose.key,
        taskId,
        data.receiptDocumentNumber,
        data.palletNumber?.takeIf(String::isNotBlank),
    )
}

internal fun DigitalCoreTaskCardState.ItemStorages.withDetails(
    details: ItemStoragesDetails,
    thumbnailCache: Map<String, String>,
    receiptDocumentNumber: String?,
    palletNumber: String?,
    targetItemStoragePlace: String?,
): DigitalCoreTaskCardState.ItemStorages {
    // Receipt, pallet and filter come from the arguments and override whatever the mapper set. The
    // load state always becomes CONTENT.
    return copy(
        loadState = DigitalCoreTaskCardState.ItemStorages.LoadState.CONTENT,
        data = ItemStoragesDetailsToUiMapper(details, thumbnailCache).copy(
            receiptDocumentNumber = receiptDocumentNumber,
            palletNumber = palletNumber,
            targetItemStoragePlace = targetItemStoragePlace,
        ),
    )
}

internal fun DigitalCoreTaskCardState.ItemStorages.selectMode(
    mode: ItemStoragesPositionMode,
): DigitalCoreTaskCardResult.Transition {
    val hadFilter = data.targetItemStoragePlace != null
    // This is a no-op only when the mode is unchanged and no filter is set. Otherwise the filter
    // is always cleared.
    val noOp = positionMode == mode && !hadFilter
    return DigitalCoreTaskCardResult.Transition(
        state = if (noOp) {
            this
        } else {
            copy(
                positionMode = mode,
                data = data.copy(targetItemStoragePlace = null),
            )
        },
        // Only clearing an applied filter requires a refresh
        shouldReload = hadFilter,
    )
}

/**
 * Applying a filter forces BY_LOCATION_TYPE mode and always requests a refresh, even if the same
 * place was already set.
 */
internal fun DigitalCoreTaskCardState.ItemStorages.applyFilter(
    targetItemStoragePlace: String,
): DigitalCoreTaskCardResult.Transition {
    return DigitalCoreTaskCardResult.Transition(
        state = copy(
            positionMode = ItemStoragesPositionMode.BY_LOCATION_TYPE,
            data = data.copy(targetItemStoragePlace = targetItemStoragePlace),
        ),
        shouldReload = true,
    )
}

internal fun DigitalCoreTaskCardState.ItemStorages.hasBindingContext(): Boolean {
    return !data.receiptDocumentNumber.isNullOrBlank()
}

/**
 * Returns null when the receipt number is missing or blank, or the barcode is blank. The pallet is
 * optional, and a blank pallet is sent as null.
 */
internal fun DigitalCoreTaskCardState.ItemStorages.bindingResult(
    initialBarcode: String,
    cardKey: DigitalCoreTaskCardKey,
): DigitalCoreTaskCardResult.OpenShelfStocking? {
    val receiptDocumentNumber = data.receiptDocumentNumber?.takeIf { it.isNotBlank() } ?: return null
    val palletNumber = data.palletNumber?.takeIf { it.isNotBlank() }
    return if (initialBarcode.isBlank()) {
        null
    } else {
        DigitalCoreTaskCardResult.OpenShelfStocking(
            cardKey = cardKey,
            initialBarcode = initialBarcode,
            receiptDocumentNumber = receiptDocumentNumber,
            palletNumber = palletNumber,
        )
    }
}

/**
 * The id is the empty string. A missing unit falls back to ST, and markdown days are fixed at 5.
 */
internal fun UiItemStoragesItem.toPrintProduct(): Product {
    return Product(
        id = "",
        article = article,
        photos = thumbnailUrl?.let { ProductPhoto(article, null, null, it) },
        name = name,
        unit = productUnit ?: ProductUnit.ST,
        markdownDays = DEFAULT_MARKDOWN_DAYS,
    )
}

internal class ItemStoragesTaskCardFeature(
    private val loadDetails: GetItemStoragesUseCase,
    private val fetchProductInfo: FetchProductInfoAuraTasksUseCase,
    private val addToPrintQueue: AddToPrintQueueUseCase,
) : DigitalCoreTaskCardFeature {
    private val logger = Logger.withTag("ItemStoragesTaskCard")

    override val kind: DigitalCoreTaskKind = DigitalCoreTaskKind.INCOMING
    override val loadErrorResolution: TaskManagerErrorResolution = TaskManagerErrorResolution.Handled

    /**
     * A blank pallet becomes null here and in the state-based key, so keys built from a task and
     * from its state compare equal.
     */
    override fun cardKey(task: UiDigitalCoreTask): DigitalCoreTaskCardKey = ItemStoragesTaskCardKey(
        taskId = task.id,
        receiptDocumentNumber = task.details?.receiptDocumentNumber,
        palletNumber = task.details?.palletNumber?.takeIf { it.isNotBlank() },
    )

    /**
     * Returns null for states that are not ItemStorages.
     */
    override fun cardKey(state: DigitalCoreTaskCardState): DigitalCoreTaskCardKey? =
        (state as? DigitalCoreTaskCardState.ItemStorages)?.let { itemStoragesState ->
            ItemStoragesTaskCardKey(
                taskId = itemStoragesState.taskId,
                receiptDocumentNumber = itemStoragesState.data.receiptDocumentNumber,
                palletNumber = itemStoragesState.data.palletNumber?.takeIf { it.isNotBlank() },
            )
        }

    override fun initialState(task: UiDigitalCoreTask): DigitalCoreTaskCardState =
        DigitalCoreTaskCardState.ItemStorages(
            taskId = task.id,
            data = ItemStoragesTaskCardData(
                receiptDocumentNumber = task.details?.receiptDocumentNumber,
                palletNumber = task.details?.palletNumber?.takeIf { it.isNotBlank() },
            )
        )

    /**
     * States of other types pass through unchanged.
     */
    override fun loadingState(current: DigitalCoreTaskCardState): DigitalCoreTaskCardState =
        (current as? DigitalCoreTaskCardState.ItemStorages)?.copy(
            loadState = DigitalCoreTaskCardState.ItemStorages.LoadState.LOADING
        ) ?: current

    override fun loadFailedState(current: DigitalCoreTaskCardState): DigitalCoreTaskCardState =
        (current as? DigitalCoreTaskCardState.ItemStorages)?.copy(
            loadState = DigitalCoreTaskCardState.ItemStorages.LoadState.ERROR
        ) ?: current

    override suspend fun load(
        task: UiDigitalCoreTask,
        current: DigitalCoreTaskCardState,
        onIntermediateState: (DigitalCoreTaskCardState) -> Unit,
    ): DigitalCoreTaskCardState {
        // Details must exist even though the keys below are read from the card state.
        checkNotNull(task.details) { "ItemStorages task ${task.id} has no details" }
        // initialState always returns ItemStorages, so this cast holds when current is another
        // state type.
        val currentData = (current as? DigitalCoreTaskCardState.ItemStorages
            ?: initialState(task) as DigitalCoreTaskCardState.ItemStorages)
        // Throws IllegalStateException when the receipt number is null or blank. The pallet number
        // is optional.
        val receiptDocumentNumber = checkNotNull(currentData.data.receiptDocumentNumber?.takeIf { it.isNotBlank() }) {
            "ItemStorages task ${task.id} has no receiptDocumentNumber"
        }
        val palletNumber = currentData.data.palletNumber?.takeIf { it.isNotBlank() }
        val loadedDetails = loadDetails(
            receiptDocumentNumber,
            palletNumber,
            currentData.data.targetItemStoragePlace,
        )
        val loadingState = currentData.withDetails(
            details = loadedDetails,
            thumbnailCache = currentData.data.thumbnailCache,
            receiptDocumentNumber = receiptDocumentNumber,
            palletNumber = palletNumber,
            targetItemStoragePlace = currentData.data.targetItemStoragePlace,
        )

        // Details are published before the thumbnail fetch, so the list shows without waiting for
        // images.
        onIntermediateState(loadingState)

        val itemIds = loadedDetails.items
            .map { it.itemId }
            .filter { it.isNotBlank() }
        // Blank ids were dropped above. When every id is already cached, or there are no items, no
        // fetch is made.
        val missingItemIds = itemIds.filterNot { it in currentData.data.thumbnailCache }
        if (missingItemIds.isEmpty()) {
            // The state built above is returned as is when it already holds the same cache
            // instance. Otherwise it is rebuilt with the current cache.
            return if (currentData.data.thumbnailCache === loadingState.data.thumbnailCache) {
                loadingState
            } else {
                loadingState.withDetails(
                    details = loadedDetails,
                    thumbnailCache = currentData.data.thumbnailCache,
                    receiptDocumentNumber = receiptDocumentNumber,
                    palletNumber = palletNumber,
                    targetItemStoragePlace = currentData.data.targetItemStoragePlace,
                )
            }
        }

        val cache = currentData.data.thumbnailCache

        // Thumbnails are optional: on failure the already cached ones are kept.
        val thumbnailsResult = try {
            // Only the missing ids are fetched and merged over the cache; on a shared key the
            // right-hand map wins. Example: cache {A→u1} plus fetched [B→u2] gives {A→u1, B→u2}.
            // Duplicate plu values keep the last entry.
            Result.success(cache + fetchProductInfo(missingItemIds).associate { it.plu to it.thumbnailUrl })
        } catch (error: Throwable) {
            Logger.e("", error)
            // ensureActive rethrows only when this coroutine itself is cancelled. A
            // CancellationException from inside the fetch, while the caller is still active, is
            // treated as a failed thumbnail load.
            if (error is CancellationException) {
                coroutineContext.ensureActive()
            }
            Result.failure(error)
        }
        // A thumbnail failure never fails the load. The card keeps the old cache.
        val cardData = thumbnailsResult.getOrElse { error ->
            logger.w(error) { "Failed to load item storages product thumbnails" }
            cache
        }

        return if (cardData === loadingState.data.thumbnailCache) {
            loadingState
        } else {
            loadingState.withDetails(
                details = loadedDetails,
                thumbnailCache = cardData,
                receiptDocumentNumber = receiptDocumentNumber,
                palletNumber = palletNumber,
                targetItemStoragePlace = currentData.data.targetItemStoragePlace,
            )
        }
    }

    override fun handleAction(
        current: DigitalCoreTaskCardState,
        action: DigitalCoreTaskCardAction,
    ): DigitalCoreTaskCardResult? {
        // Returns null for actions this card does not handle or for foreign states.
        val state = current as? DigitalCoreTaskCardState.ItemStorages ?: return null
        return when (action) {
            is ItemStoragesTaskCardAction.PrintRequested -> {
                // The position is looked up in the current mode's list. If it is gone or has no
                // item, nothing happens.
                val position = state.data.toPositions(state.positionMode)
                    .firstOrNull { it.id == action.positionId } ?: return null
                val item = position.item ?: return null
                val product = item.toPrintProduct()
                // cardKey is never null for an ItemStorages state. Printing runs only after the
                // user confirms.
                DigitalCoreTaskCardResult.Confirmation(
                    cardKey = checkNotNull(cardKey(state)),
                    title = action.confirmationText,
                    cancelText = action.cancelText,
                    confirmText = action.confirmText,
                    action = {
                        addToPrintQueue(product, null)
                        DigitalCoreTaskCardResult.Success(action.successText)
                    },
                )
            }

            is ItemStoragesTaskCardAction.BindingRequested -> {
                state.bindingResult(
                    initialBarcode = action.article,
                    cardKey = checkNotNull(cardKey(state)),
                )
            }

            is ItemStoragesTaskCardAction.ModeSelected -> state.selectMode(action.mode)
            is ItemStoragesTaskCardAction.FilterRequested -> DigitalCoreTaskCardResult.OpenScanner(
                DigitalCoreTaskCardScannerRequest(
                    cardKey = state.scannerCardKey(ItemStoragesScannerPurpose.FILTER),
                    settings = ScannerSettings(
                        vibrationEnabled = false,
                        availableBarcodeFormats = listOf(UiBarcodeFormat.QR_CODE),
                        title = action.prompt,
                        useSystemUI = true,
                        manualEnterPlaceholder = action.manualEnterPlaceholder,
                    ),
                )
            )
            is TaskCardBarcodeScanned -> state.bindingResult(
                initialBarcode = action.barcode,
                cardKey = checkNotNull(cardKey(state)),
            )

            is TaskCardScannerResult -> when (action.cardKey) {
                // Scanner results are routed by a key that includes the purpose. Results carrying
                // any other key are ignored.
                state.scannerCardKey(ItemStoragesScannerPurpose.FILTER) -> state.applyFilter(action.barcode)
                state.scannerCardKey(ItemStoragesScannerPurpose.BINDING) -> state.bindingResult(
                    initialBarcode = action.barcode,
                    cardKey = checkNotNull(cardKey(state)),
                )

                else -> null
            }

            // The scanner opens only when a binding context exists.
            TaskCardScanRequested -> {
                if (state.hasBindingContext()) DigitalCoreTaskCardResult.OpenScanner(
                    DigitalCoreTaskCardScannerRequest(
                        cardKey = state.scannerCardKey(ItemStoragesScannerPurpose.BINDING),
                        settings = ScannerSettings(
                            vibrationEnabled = false,
                            useSystemUI = true,
                        ),
                    )
                ) else null
            }

            else -> null
        }
    }

    /**
     * Data class equality makes keys compare by value.
     */
    private data class ItemStoragesTaskCardKey(
        val taskId: String,
        val receiptDocumentNumber: String?,
        val palletNumber: String?,
    ) : DigitalCoreTaskCardKey
}
