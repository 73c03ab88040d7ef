/*
 * Prints the loaded price tags for one layout group, through a print task when the component's
 * params carry a task id and straight to the printer otherwise. The class keeps no state of its
 * own and leaves state, use cases, errors and dialogs to DefaultPrintPriceTagComponent. For the
 * all-layouts group a permission check runs first and can stop the flow. After a direct print,
 * follow-up steps are queued and run in order, and the screen closes here only when none apply.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import co.touchlab.kermit.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import java.util.concurrent.CancellationException

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.print.pricetags.presentation.generated.resources.features_print_price_tag__unknown_error
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.LayoutType
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.model.UiLayoutGroupType
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.updateState

internal class PrintingWithPromoStandardPriceTags(
    private val groupType: UiLayoutGroupType,
    private val component: DefaultPrintPriceTagComponent,
    private val isPromo: Boolean,
) {

    suspend operator fun invoke(scope: CoroutineScope) {

        // Logs every failure; for a cancellation, ensureActive rethrows if this coroutine was
        // cancelled, so a cancelled print does not go on as an ordinary error.
        suspend fun logError(t: Throwable) {
            Logger.e("", t)
            if (t is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
        }

        // Для группы всех макетов сначала проверяем, разрешена ли печать
        if (groupType == UiLayoutGroupType.ALL_LAYOUT) {
            // Only ALL_LAYOUT is checked; a false answer returns before loading starts or anything
            // prints.
            val printingAllowedWithLayout =
                component.isPrintingAllowedWithPromoStandardPriceTags(
                    isItemWithScaleButtonIgnoreError = false,
                    isPromo = isPromo,
                )
            if (!printingAllowedWithLayout) return
        }

        // Если в параметрах есть идентификатор задача на печать -
        // используется старый сценарий печати ценников через шлюз
        val taskId = component.params.taskId
        if (taskId != null) {
            // Loading is cleared below only on success, while handleClose runs in both outcomes.
            component.updateState { it.copy(isLoading = true) }

            val result = runCatching {
                val filteredTags = component.productPriceTagListData.priceTags
                    .filter { tag ->
                        when (groupType) {
                            UiLayoutGroupType.ALL_LAYOUT -> true
                            // Tags with no current layout give null, which is not in the list, so
                            // they are dropped; tags with layouts SMALL_MICRO, null and LARGE
                            // would leave one tag.
                            UiLayoutGroupType.SMALL_LAYOUT, UiLayoutGroupType.MOBILE_SMALL_LAYOUT ->
                                tag.currentLayout?.type in arrayListOf(
                                    LayoutType.SMALL,
                                    LayoutType.SMALL_MINI,
                                    LayoutType.SMALL_MICRO,
                                )
                        }
                    }

                // This branch filters by layout only, not by isPromo.
                component.printActivatedPriceTagsUseCase.invoke(
                    taskId = taskId,
                    priceTags = filteredTags
                )
            }.onFailure { logError(it) }
                .legacyHandleGkError(scope::class.simpleName.orEmpty()) {
                    // A failure is logged first, then passed to legacyHandleGkError, whose handler
                    // hands it to the component.
                    component.handlePrintPriceTagError(it)
                }

            if (result.isSuccess) {
                component.updateState { state -> state.copy(isLoading = false) }
            }

            component.handleClose()
        } else {
            // Прямая печать через принтер без привязки к задачам на печать
            val filteredTags = component.productPriceTagListData.priceTags
                .filter { tag ->
                    when (groupType) {
                        UiLayoutGroupType.ALL_LAYOUT -> true
                        UiLayoutGroupType.SMALL_LAYOUT, UiLayoutGroupType.MOBILE_SMALL_LAYOUT ->
                            tag.currentLayout?.type in arrayListOf(
                                LayoutType.SMALL,
                                LayoutType.SMALL_MINI,
                                LayoutType.SMALL_MICRO,
                            )
                    }
                }
                .filter { tag -> tag.isPromo == isPromo }

            // Building the wrapper and printing share one runCatching, so a failure in either
            // takes the error path.
            val printResult = runCatching {
                val productPriceTagListWrapper = component.toPrint(filteredTags)
                component.printPriceTagUseCase.invoke(productPriceTagListWrapper)
            }

            val printFailure = printResult.exceptionOrNull()
            if (printFailure != null) {
                logError(printFailure)
                component.updateState { state -> state.copy(isLoading = false) }

                val errorData = component.errorHandler.invoke(printFailure)
                // Gets the message from the failure, the error handler's description if any, and
                // the localized unknown-error fallback; the snackbar is shown and the method
                // returns without closing.
                val errorMessage = component.printPriceTagErrorMessageResolver.invoke(
                    printFailure,
                    errorData?.description,
                    getString(Res.string.features_print_price_tag__unknown_error),
                )
                component.postMessage(message = SnackbarMessage(message = errorMessage))
                return
            }

            // getOrThrow cannot throw here because failures returned above.
            val result = printResult.getOrThrow()
            // Добавляем успешно напечатанные
            component.successPrintItems.addAll(result.printedItems)

            val actions = mutableListOf<suspend () -> Unit>()

            result.message?.let { msg ->
                actions.add { component.showPromoAlert(msg) }
            }

            // Zero-price items take precedence; the filter step is queued only for SMALL_LAYOUT,
            // not MOBILE_SMALL_LAYOUT.
            if (result.zeroPriceItems.isNotEmpty()) {
                actions.add { component.showZeroPriceItemsAlert(result, isPromo) }
            } else if (groupType == UiLayoutGroupType.SMALL_LAYOUT) {
                actions.add { component.filterPromoStandardPriceTags(result, isPromo) }
            }

            // When steps are queued, this method never closes the screen itself.
            if (actions.isEmpty()) {
                component.handleClose()
                return
            }

            // Each step is awaited before the next, so the promo alert comes first.
            actions.forEach { action ->
                action()
            }
        }
    }
}
