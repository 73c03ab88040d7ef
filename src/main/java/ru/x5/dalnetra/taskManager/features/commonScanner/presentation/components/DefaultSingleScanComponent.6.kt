/*
 * Turns each outcome of adding a scanned product to a local stocktaking into feedback for the
 * user. Plain success or an entry that already exists gets a snackbar. Outcomes that cannot go on
 * get an error dialog, and outcomes the user may accept get a confirmation dialog. Dialog
 * callbacks report the user's choice through onIntent as a follow-up intent, which carries the
 * positions or duplicate list from the same result, so the next step starts only after the user
 * answers. All text comes from generated Compose resources through the suspending getString, which
 * is why the handler must run in a coroutine.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import evmebex.features.commonscanner.presentation.generated.resources.Res
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__attention
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__error
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__local_stocktaking_dependencies
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__local_stocktaking_dependencies_autoconfirm
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__local_stocktaking_duplicates
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__local_stocktaking_exceed_limit
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__local_stocktaking_no_positions
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__local_stocktaking_some_duplicates
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__local_stocktaking_warning
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__product_added_to_local_stocktaking_short
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__product_already_in_local_stocktaking_short
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.localStocktaking.AddProductToLocalStocktakingResult

/**
 * The constructor values are stored as private fields and are not read by the handler, which
 * relies only on the inherited postMessage, dialog helpers and onIntent.
 */
class DefaultSingleScanComponent(
    private val passedData: SingleScannerData,
    private val parentScanTopic: ScanTopicType,
    private val delegate: DefaultSingleScanDelegate,
) : SingleScanComponent,
    DefaultScreenMviComponent<
        SingleScanComponent.Intent,
        SingleScanComponent.State,
        SingleScanComponent.Effect,
        SingleScanComponent.Route,
        >() {

    // Picks the snackbar or the dialog that fits the outcome of adding a product to a local stocktaking.
    private suspend fun handleAddToLocalStocktakingResult(result: AddProductToLocalStocktakingResult) {
        // AllNotAllowed and SomeNotAllowed share formatNotAllowedMessage. Only SomeNotAllowed
        // passes onDismiss, which sends AddAllowedToLocalStocktaking, so closing that dialog goes
        // on with the allowed positions, while AllNotAllowed passes no callback.
        when (result) {
            is AddProductToLocalStocktakingResult.Success -> {
                // Success and AlreadyExists need no decision from the user, so a short snackbar is
                // enough.
                postMessage(SnackbarMessage(getString(Res.string.common_scanner__product_added_to_local_stocktaking_short)))
            }

            is AddProductToLocalStocktakingResult.AlreadyExists -> {
                postMessage(
                    SnackbarMessage(getString(Res.string.common_scanner__product_already_in_local_stocktaking_short)),
                )
            }

            is AddProductToLocalStocktakingResult.AllNotAllowed -> showErrorDialog(
                title = getString(Res.string.common_scanner__error),
                message = formatNotAllowedMessage(result.positions),
            )

            is AddProductToLocalStocktakingResult.SomeNotAllowed -> showErrorDialog(
                title = getString(Res.string.common_scanner__attention),
                message = formatNotAllowedMessage(result.positions),
                onDismiss = {
                    onIntent(SingleScanComponent.Intent.AddAllowedToLocalStocktaking)
                },
            )

            is AddProductToLocalStocktakingResult.AllowedWithWarning -> {
                // Only positions with a non-null message contribute, and repeated texts are kept
                // once, one per line. For example, the messages "A", null, "A" and "B" become
                // "A\nB".
                val warnings = result.positions
                    .mapNotNull { it.localInventoryAllowed.message }
                    .distinct()
                    .joinToString("\n")

                // Only onConfirm is given, so accepting the warning sends
                // ConfirmLocalStocktakingWarning; no cancel callback is passed from here.
                showConfirmationDialog(
                    title = getString(Res.string.common_scanner__attention),
                    message = getString(Res.string.common_scanner__local_stocktaking_warning, warnings),
                    onConfirm = {
                        onIntent(SingleScanComponent.Intent.ConfirmLocalStocktakingWarning)
                    },
                )
            }

            is AddProductToLocalStocktakingResult.HasDependencies -> {
                // Each position is shown by its product article number, or by productId when the
                // product or its article number is null, joined with ", ". For example, article
                // "123" plus a product-less position with id 7 gives "123, 7".
                val articles = result.positions.joinToString { position ->
                    position.product?.articleNumber ?: position.productId.toString()
                }

                // The autoConfirm flag picks between two message texts that both receive the same
                // article list.
                val message = if (result.autoConfirm) {
                    getString(Res.string.common_scanner__local_stocktaking_dependencies_autoconfirm, articles)
                } else {
                    getString(Res.string.common_scanner__local_stocktaking_dependencies, articles)
                }

                // With autoConfirm, onCancel is null, so only confirmation sends an intent.
                // Without it, cancelling sends AddToLocalStocktakingWithoutDependencies. Both
                // paths pass result.positions unchanged.
                showConfirmationDialog(
                    title = getString(Res.string.common_scanner__attention),
                    message = message,
                    onCancel = if (result.autoConfirm) null else {
                        {
                            onIntent(
                                SingleScanComponent.Intent.AddToLocalStocktakingWithoutDependencies(
                                    result.positions,
                                ),
                            )
                        }
                    },
                    onConfirm = {
                        onIntent(
                            SingleScanComponent.Intent.AddToLocalStocktakingWithDependencies(
                                result.positions,
                            ),
                        )
                    },
                )
            }

            is AddProductToLocalStocktakingResult.Duplicates -> {
                // The duplicate entries are joined with ", " for the message, while the intent
                // below receives the list itself.
                val plus = result.duplicatePlus.joinToString()

                // When every entry is a duplicate there is nothing left to add, so only an error
                // is shown. Otherwise the user may confirm adding the rest, skipping the
                // duplicates.
                if (result.allDuplicates) {
                    showErrorDialog(
                        title = getString(Res.string.common_scanner__error),
                        message = getString(Res.string.common_scanner__local_stocktaking_duplicates, plus),
                    )
                } else {
                    showConfirmationDialog(
                        title = getString(Res.string.common_scanner__attention),
                        message = getString(Res.string.common_scanner__local_stocktaking_some_duplicates, plus),
                        onConfirm = {
                            onIntent(
                                SingleScanComponent.Intent.AddToLocalStocktakingSkippingDuplicates(
                                    result.duplicatePlus,
                                ),
                            )
                        },
                    )
                }
            }

            is AddProductToLocalStocktakingResult.ExceedLimit -> {
                // The count from the result is inserted into the limit text, and confirming sends
                // ConfirmLocalStocktakingLimit.
                showConfirmationDialog(
                    title = getString(Res.string.common_scanner__attention),
                    message = getString(Res.string.common_scanner__local_stocktaking_exceed_limit, result.count),
                    onConfirm = {
                        onIntent(SingleScanComponent.Intent.ConfirmLocalStocktakingLimit)
                    },
                )
            }

            // Empty is matched by identity rather than with is, since it is referenced as a single
            // object.
            AddProductToLocalStocktakingResult.Empty -> {
                showErrorDialog(
                    title = getString(Res.string.common_scanner__error),
                    message = getString(Res.string.common_scanner__local_stocktaking_no_positions),
                )
            }

            is AddProductToLocalStocktakingResult.Error -> {
                // A null message falls back to the generic error string, so the title and the body
                // then show the same text.
                showErrorDialog(
                    title = getString(Res.string.common_scanner__error),
                    message = result.message ?: getString(Res.string.common_scanner__error),
                )
            }
        }
    }
}
