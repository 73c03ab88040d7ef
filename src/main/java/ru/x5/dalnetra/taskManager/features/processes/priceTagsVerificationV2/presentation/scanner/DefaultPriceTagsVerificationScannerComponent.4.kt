/*
 * Screen component for a price tag verification scanner that decides what happens when the user
 * leaves and when price tags are printed. Leaving first shows a confirmation dialog; confirming
 * either releases the document through the verification release use case and returns to the list
 * (when every position is correct), or goes back to the document screen. Printing adds the printed
 * position ids to a set, and once checkIncorrectPositionPrinted passes, the document is released
 * the same way. Both release paths show a loading state while the use case runs and clear it on
 * success or failure.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.Res
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__cancel
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__exit
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__exit_scanner_message
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__exit_scanner_title
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent

class DefaultPriceTagsVerificationScannerComponent(
    componentContext: ComponentContext,
    args: Args,
) : DefaultBaseScreenComponent<
    PriceTagsVerificationScannerComponent.Intent,
    PriceTagsVerificationScannerComponent.State,
    PriceTagsVerificationScannerComponent.Effect,
    PriceTagsVerificationScannerComponent.Route,
    >(componentContext), PriceTagsVerificationScannerComponent {

    /**
     * Values handed in from the previous screen; a null pluCount becomes 0 in the pluCount field.
     */
    class Args(
        val docNumber: String?,
        val createdAt: LocalDateTime?,
        val pluCount: Int?,
        val isCreated: Boolean,
        val isAllCorrect: Boolean,
    )

    private var isDocumentCreated = args.isCreated
    private var documentNumber: String? = args.docNumber
    private val createdAt = args.createdAt
    private val pluCount: Int = args.pluCount ?: 0
    private var isAllCorrect: Boolean = args.isAllCorrect
    /**
     * Grows across calls to handlePriceTagsPrinted; as a set it records each id once even if it is
     * printed again.
     */
    private val printedPositionIds = mutableSetOf<String>()

    /**
     * The dialog is built inside a coroutine because getString is a suspend call. Dismissing it or
     * pressing Cancel only hides it; pressing Exit hides it and then runs onExitConfirmed.
     */
    private fun showExitConfirmationDialog() {
        launch {
            showDialog(
                BaseScreenComponent.DialogConfig.Error(
                    title = getString(Res.string.features_price_tag_verification_v2__exit_scanner_title),
                    message = getString(Res.string.features_price_tag_verification_v2__exit_scanner_message),
                    negative = {
                        hideDialog()
                    },
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(
                            text = getString(Res.string.features_price_tag_verification_v2__cancel),
                            onClick = { hideDialog() },
                            isDestructive = false,
                        ),
                        BaseScreenComponent.DialogConfig.Button(
                            text = getString(Res.string.features_price_tag_verification_v2__exit),
                            onClick = {
                                hideDialog()
                                onExitConfirmed()
                            },
                            isDestructive = true,
                        )
                    ),
                )
            )
        }
    }

    /**
     * When all positions are correct, the document is released before going to the list. Otherwise
     * it goes back to the document with the stored data, or does a plain Back if there is no
     * document number.
     */
    private fun onExitConfirmed() {
        if (isAllCorrect) {
            closeDocumentAndGoToList()
        } else {
            documentNumber?.let { docNumber ->
                route(
                    Route.BackToDocument(
                        docNumber = docNumber,
                        createdAt = createdAt,
                        pluCount = pluCount,
                        isCreated = isDocumentCreated
                    )
                )
            } ?: route(Route.Back)
        }
    }

    private fun closeDocumentAndGoToList() {
        // With no document number there is nothing to release, so it routes straight to the list
        // and the early return skips the coroutine.
        val docNumber = documentNumber ?: run {
            route(Route.BackToList)
            return
        }

        launch {
            updateState { copy(isLoading = true) }
            // runCatching also catches cancellation. The first onFailure logs the error and, if
            // this coroutine was cancelled, rethrows through ensureActive, so the later handlers
            // do not run.
            runCatching {
                getVerificationReleaseUseCase().invoke(documentNumber = docNumber)
            }
                .onFailure {
                    Logger.e("", it)
                    // Cancellation of this coroutine must not be swallowed
                    if (it is CancellationException) coroutineContext.ensureActive()
                }
                .onSuccess {
                    updateState { copy(isLoading = false) }
                    route(Route.BackToList)
                }.onFailure {
                    updateState { copy(isLoading = false) }
                    // A CancellationException from a coroutine that is still active gets here and
                    // is reported, because it is an Exception. Throwables that are not Exceptions
                    // only clear the loading state.
                    if (it is Exception) onException(it)
                }
        }
    }

    private fun handlePriceTagsPrinted(printedIds: List<String>) {
        // Without a document number the printed ids are not even recorded.
        val docNumber = documentNumber ?: return

        printedPositionIds.addAll(printedIds)

        // The document is released only when this check passes; otherwise the ids are kept for the
        // next call.
        if (!checkIncorrectPositionPrinted()) return

        launch {
            updateState { copy(isLoading = true) }
            runCatching {
                getVerificationReleaseUseCase().invoke(documentNumber = docNumber)
            }.onFailure {
                Logger.e("", it)
                // Cancellation of this coroutine must not be swallowed
                if (it is CancellationException) coroutineContext.ensureActive()
            }.onSuccess {
                updateState { copy(isLoading = false) }
                route(Route.BackToList)
            }.onFailure {
                updateState { copy(isLoading = false) }
                if (it is Exception) onException(it)
            }
        }
    }
}
