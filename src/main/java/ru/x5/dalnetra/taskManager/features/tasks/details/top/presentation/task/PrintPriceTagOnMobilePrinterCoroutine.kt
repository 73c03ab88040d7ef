/*
 * Prints price tags for one top-task item on a mobile printer, then marks the item's price tag as
 * PUT_SCAN and shows a success snackbar. The print use case first returns grouped print data, and
 * each group is printed in turn with its printed and zero-price items added to that data. A
 * loading indicator covers the whole run. Any failure from the print error handling, the item
 * update or the snackbar is logged and shown once through showError.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine
import org.jetbrains.compose.resources.getString
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTagForPrint
import ru.x5.dalnetra.aura.common.features.products.domain.model.TaskItemPriceTagState
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTaskItemForPrint
import ru.x5.dalnetra.taskManager.generated.resources.Res
import ru.x5.dalnetra.taskManager.generated.resources.no
import ru.x5.dalnetra.taskManager.generated.resources.yes
import kotlin.coroutines.resume

internal suspend fun DefaultTopTaskComponent.printPriceTagOnMobilePrinterCoroutine(
    showConfig: ShowErrorConfig,
    wrapper: TopTaskItemForPrint,
    unprintableErrorCodes: List<String>
) {
    // The outer try turns every failure into a Result, so the error is shown once at the end
    // instead of escaping to the caller.
    val result = try {
        // The inner try only makes sure the loading indicator is hidden on failure before the
        // exception is rethrown to the outer catch.
        try {
            showLoading()

            // Failures while printing are logged and passed on to the GK error handler
            val printResult = try {
                // Printer and layout are optional and are passed through as null when
                // wrapper.print is absent.
                val printer = wrapper.print?.printer
                val layout = wrapper.print?.layout
                val plu = wrapper.item.plu
                val priceTagDataWrapper = printPriceTagUseCase.invoke(PriceTagForPrint(plu, printer, layout))
                // When isExistToNextPrint is false nothing is printed, but the result is still
                // success and the item is updated below.
                if (priceTagDataWrapper.isExistToNextPrint) {
                    priceTagDataWrapper.groupPrintPrice?.forEach { data ->
                        run {
                            // A group with a message is printed only after the user confirms it
                            val shouldPrint = if (data.message != null) {
                                // The coroutine suspends until a dialog button or dismissal
                                // resumes it with the decision; cancelling the coroutine abandons
                                // the wait.
                                suspendCancellableCoroutine { continuation ->
                                    showDialog(
                                        BaseScreenComponent.DialogConfig.Empty(
                                            title = null,
                                            message = data.message!!,
                                            onDismiss = { continuation.resume(false) },
                                            buttons = listOf(
                                                BaseScreenComponent.DialogConfig.Button(
                                                    runBlocking { getString(Res.string.yes) },
                                                    {
                                                        // The dialog is hidden before resuming so the next
                                                        // group's dialog does not stack on this one.
                                                        hideDialog()
                                                        continuation.resume(true)
                                                    },
                                                    false
                                                ),
                                                BaseScreenComponent.DialogConfig.Button(
                                                    runBlocking { getString(Res.string.no) },
                                                    {
                                                        hideDialog()
                                                        continuation.resume(false)
                                                    }
                                                )
                                            )
                                        )
                                    )
                                }
                            } else {
                                true
                            }
                            if (shouldPrint) {
                                // Each confirmed group is printed with its own call, and the
                                // responses are accumulated on the shared wrapper, so for example
                                // two groups printing 3 and 2 items leave 5 printed items.
                                val response = printPriceTagUseCase.printPrice(data.printPrice)
                                priceTagDataWrapper.printedItems += response.printedItems
                                priceTagDataWrapper.zeroPriceItems += response.zeroPriceItems
                            }
                        }
                    }
                }
                Result.success(Unit)
            } catch (t: Throwable) {
                Logger.e("", t)
                // ensureActive rethrows only when this coroutine itself is cancelled. A
                // CancellationException raised while it is still active becomes an ordinary
                // failure.
                if (t is CancellationException) currentCoroutineContext().ensureActive()
                Result.failure(t)
            }

            printResult.legacyHandleGkError { error ->
                handlePrintPriceTagError(wrapper, unprintableErrorCodes, error)
            }

            // A missing stock is sent as factQuantity 0f.
            changeTopTaskItemUseCase.invoke(
                taskId = taskId,
                topTaskItemId = wrapper.item.id,
                factQuantity = wrapper.item.stock ?: 0f,
                modifiedPriceTag = TaskItemPriceTagState.PUT_SCAN,
            )

            showSnackbar(
                SnackbarProperties(
                    type = SnackbarProperties.Type.SUCCESS,
                    message = runBlocking { getSuccessMessage(wrapper) }
                )
            )
        } catch (e: Throwable) {
            hideLoading()
            throw e
        }
        // On the success path the loader is hidden only after the item update and the snackbar
        // have finished.
        hideLoading()
        Result.success(Unit)
    } catch (t: Throwable) {
        Logger.e("", t)
        if (t is CancellationException) currentCoroutineContext().ensureActive()
        Result.failure(t)
    }

    // Only a failed result reaches the screen, using the caller's error display config.
    result.exceptionOrNull()?.let { showError(showConfig, it) }
}
