/*
 * Runs a print-queue screen for price tags, built from a route that may carry a task id. One
 * helper shows a dialog asking the user to add white paper before standard tags print, and calls
 * the given callback only when the user confirms. Printing activated tags runs in a coroutine: it
 * sets state to loading, calls the use case, and on success removes the printed ids, clears
 * loading and checks whether the queue is empty. Failures go to a shared handler.
 */
package ru.x5.dalnetra.platform.common.features.printV2.presentation.queue

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__add_white_paper
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__cancel
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__next
import ru.x5.dalnetra.aura.common.features.printv2.pricetags.presentation.generated.resources.features_print_v2_price_tags__standard_description
import ru.x5.dalnetra.aura.common.navigation.platform.PlatformRoute
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.domain.model.PriceTag

class DefaultPrintQueueComponent(
    private val initialQueue: PlatformRoute.PriceTagsV2,
) : DefaultBaseScreenComponent<PrintQueueComponent.Intent, PrintQueueComponent.State, PrintQueueComponent.Effect, PrintQueueComponent.Route>(),
    PrintQueueComponent {

    private fun requestStandardPriceTagsPrintConfirmation(
        onApprove: () -> Unit,
    ) {
        // The dialog is built inside launch because getString is a suspending call.
        launch {
            // Dismissing the dialog and pressing Cancel only hide it. Only the Next button runs
            // onApprove.
            showDialog(
                BaseScreenComponent.DialogConfig.Empty(
                    Icons.EXCLAMATION,
                    getString(Res.string.features_print_v2_price_tags__add_white_paper),
                    getString(Res.string.features_print_v2_price_tags__standard_description),
                    { hideDialog() },
                    listOf(
                        BaseScreenComponent.DialogConfig.Button(
                            getString(Res.string.features_print_v2_price_tags__cancel),
                            { hideDialog() },
                            false,
                        ),
                        BaseScreenComponent.DialogConfig.Button(
                            getString(Res.string.features_print_v2_price_tags__next),
                            {
                                // Hiding the dialog first means it is already closed when the
                                // callback starts.
                                hideDialog()

                                onApprove()
                            },
                            true,
                        ),
                    ),
                )
            )
        }
    }

    /**
     * Passes the selection and the completion callback straight to processPrint.
     */
    private fun printingWithPromoStandardPriceTags(
        selectedPriceTags: List<PriceTag>,
        onComplete: () -> Unit,
    ) {
        processPrint(selectedPriceTags, onComplete)
    }

    private fun printActivatedPriceTags(selectedPriceTags: List<PriceTag>) {
        // A rejected selection returns before loading is set, so the state does not change.
        if (!isPrintingAllowed(selectedPriceTags)) return

        // Without a task id nothing is printed and no loading state appears.
        val taskId = initialQueue.taskId ?: return

        launch {
            updateStateBy {
                copy(loading = true)
            }

            // The outcome is wrapped in a Result so the success and failure paths below stay
            // separate. Catching Throwable also catches errors, not only exceptions.
            val result = try {
                printActivatedPriceTagsUseCase(taskId, selectedPriceTags)
                Result.success(Unit)
            } catch (e: Throwable) {
                Logger.e("", e)
                // Rethrows only if this coroutine itself was cancelled
                if (e is CancellationException) coroutineContext.ensureActive()
                // Ordinary failures become a failure Result. So does a CancellationException from
                // elsewhere while this coroutine is still active.
                Result.failure(e)
            }

            result.onSuccess {
                // Every selected id is removed. For example, three selected tags remove three ids.
                removeSuccessfullyPrinted(
                    selectedPriceTags.map { it.id }
                )
                // This block clears loading only on success. On failure, the throwable goes to
                // handlePrintFailure unchanged.
                updateStateBy {
                    copy(loading = false)
                }
                // The empty-queue check runs after loading is cleared.
                finishIfQueueIsEmpty()
            }.onFailure(::handlePrintFailure)
        }
    }
}
