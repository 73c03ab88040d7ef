package ru.x5.mrm.top.v2.ui

import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.model.TaskItemPriceTagState
import ru.x5.mrm.core.model.TaskItemProductState
import ru.x5.mrm.core.model.enum.PrinterSettingsType
import ru.x5.mrm.database.entities.TopTaskItemEntity
import ru.x5.mrm.task.common.domain.ReassignUseCase
import ru.x5.mrm.top.adaptation.AutoAdaptation
import ru.x5.mrm.top.v2.TopTaskAnalyticsEvent
import ru.x5.mrm.top.v2.domain.TopTask
import ru.x5.mrm.top.v2.domain.TopTaskItem
import ru.x5.mrm.top.v2.ui.model.ProductsListAction
import ru.x5.una.loggers.userActions.logger.UserActionsLogger
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

class TopTaskViewModel : KoinComponent {

    private val reassignUseCase: ReassignUseCase by inject()
    private val userActionsLogger: UserActionsLogger by inject()
    private val userPermissionProvider: UserPermissionProvider by inject()

    private suspend fun handleAdaptationResult(
        adaptationResult: AutoAdaptation.Result,
        topTaskItem: TopTaskItem
    ) {
        // Every adaptation outcome marks the item checked and not in stock, with its tag unchecked
        // and not scanned. A null stock is stored as 0.
        val changeItem: suspend (stock: Float?) -> Unit = { stock ->
            interactor.changeItem(
                task_id = taskId,
                id = topTaskItem.id,
                stock = stock ?: 0f,
                state = TaskItemProductState.CHECKED_NOT_IN_STOCK,
                stateTagPrint = TaskItemPriceTagState.WITHOUT_CHECK,
                isScanned = false
            )
        }
        when (adaptationResult) {
            is AutoAdaptation.Result.AddedItemsToBasket -> {
                changeItem(topTaskItem.stock)
                postUiMessage(
                    UiMessage.SimpleDialog(
                        title = stateManager.failedToCreateLocalInventory,
                        message = stateManager.productAddedToLocalInventoryBasket,
                        buttonCancel = stateManager.clear)
                )
            }
            is AutoAdaptation.Result.Created -> {
                // Created and Released send an analytics event. AddedItemsToBasket sends none.
                postAnalyticsEvent(TopTaskAnalyticsEvent.CREATE_LOCAL_INVENTORY.eventName)
                changeItem(topTaskItem.stock)
                postUiMessage(
                    UiMessage.SimpleDialog(
                        title = stateManager.localInventoryCreatedButNotReleased,
                        message = stateManager.releaseLocalInventoryManually,
                        buttonCancel = stateManager.clear)
                )
            }
            is AutoAdaptation.Result.Released -> {
                postAnalyticsEvent(TopTaskAnalyticsEvent.RELEASE_LOCAL_INVENTORY.eventName)
                // Any exception from the refresh yields null, so the item is still updated with
                // its current stock and the released dialog still shows.
                val updateItemEntity: TopTaskItemEntity? = runCatching {
                    interactor.updateProductFromGk(taskId, topTaskItem.plu)
                }.getOrNull()
                // Falls back to the item's own stock when the refreshed product has none
                changeItem(updateItemEntity?.stock ?: topTaskItem.stock)
                postUiMessage(
                    UiMessage.SimpleDialog(
                        message = stateManager.localInventoryReleased)
                )
            }
        }
    }

    /**
     * Inner, so each emission writes straight into this view model's task and printer state.
     */
    inner class TaskCollector<T> : FlowCollector<TopTask> {
        override suspend fun emit(value: TopTask) {
            task = value
            // Only a mobile printer is kept. Any other selected printer, or none, leaves
            // mobilePrinter null.
            mobilePrinter = value.selectedPrinter?.takeIf { printer ->
                printer.type == PrinterSettingsType.MOBILE
            }
            // The first emitted task sets up the filters, and no productListAction is passed on
            // that pass.
            if (productFilters.isNotInitialized) {
                productFilters.init(value)
                postUiState(
                    stateManager.update(
                        task = value,
                        filters = productFilters,
                        canLabelPrinting = itemsForPrint.isNotEmpty()
                    )
                )
            } else {
                // Must run before productFilters.update so the difference is taken against the
                // previous task.
                val action = productFilters.getDifferenceAndProductsListAction(value)
                // For ScrollToProductHighlightUpdate the filters keep their previous state, but
                // the action still reaches the UI state below.
                when (action) {
                    is ProductsListAction.None,
                    is ProductsListAction.ScrollToProducts,
                    is ProductsListAction.ScrollToProductHighlight -> {
                        productFilters.update(value)
                    }
                    is ProductsListAction.ScrollToProductHighlightUpdate -> Unit
                }
                postUiState(
                    stateManager.update(
                        task = value,
                        filters = productFilters,
                        productListAction = action,
                        canLabelPrinting = itemsForPrint.isNotEmpty()
                    )
                )
            }
        }
    }

}

private const val PRICE_TAG_NOT_FOUND_CODE = "PRICE_TAG_NOT_FOUND"
private const val PRICE_IS_NULL_CODE = "PRICE_IS_NULL"
private const val SINGLE_PRINTING_UNAVAILABLE_CODE = "SINGLE_PRINTING_UNAVAILABLE"
private const val UNPRINTABLE_ITEM_CODE = "UNPRINTABLE_ITEM"
