/*
 * Asks the user to confirm deleting the scanned codes of one markdown product. It picks the dialog
 * from the product's variant and how many codes it holds. With more than one code, a three-button
 * dialog offers delete all, delete some or cancel. With at most one code, a simpler confirmation
 * is shown. "Delete all" replaces the product's code collections with empty ones in place and then
 * hands the same object to `component.updateProduct`. "Delete some" maps the product into
 * `MarkdownDetailScanData` and routes to the scan-delete screen, leaving the product unchanged
 * here.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__cancel
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__delete
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__delete_all
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__delete_all_cises
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__delete_alcohol_set
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__delete_alcohol_stamp
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__delete_cis
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__delete_some
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__how_many_alcohol_sets_do_you_want_to_delete
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__how_many_alcohol_stamps_do_you_want_to_delete
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__how_many_cises_do_you_want_to_delete
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__sign_question

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.mapper.MarkdownTypedProductMapper
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.MarkdownDetailScanData

// Asks the user how the scanned codes of the current product should be deleted.
internal class DeleteCisOrAlcoholStampAction(
    private val currentProduct: MarkdownTypedProduct,
    private val component: DefaultMarkdownDetailComponent,
) {
    /**
     * Suspends because every dialog string is resolved through Compose Resources' suspending
     * `getString` before the dialog is built. The click lambdas run later and mutate the captured
     * `currentProduct`, so the component receives the object that was changed.
     */
    suspend fun execute() {
        // Only the piece-marked, alcohol and alcohol-set variants get a dialog; any other product
        // type reaches `else` and nothing is shown.
        when (currentProduct) {
            is MarkdownTypedProduct.PieceMarkedProduct -> {
                // The threshold is strictly above one. Two scanned CISes lead to the choice
                // dialogs below, while one or zero CISes fall through to the single-code
                // confirmation.
                if (currentProduct.scannedCises.size > 1) {
                    // Partial deletion is offered when CIS is required or at least one real CIS was scanned
                    if (currentProduct.isCisRequired || currentProduct.scannedCises.any { !it.isFake }) {
                        // "Delete all" assigns a fresh empty set to `scannedCises` and also clears
                        // `markedProductWithExpirationDateList`. This keeps the expiration entries
                        // from outliving the codes they belong to before `updateProduct` is
                        // called. "Delete some" passes the mapped product to the scan-delete
                        // route. The third button gets only a label and no click handler here.
                        component.showActionDialog(
                            message = getString(Res.string.markdown__how_many_cises_do_you_want_to_delete),
                            firstButtonText = getString(Res.string.markdown__delete_all),
                            onFirstButtonClick = {
                                currentProduct.scannedCises = mutableSetOf()
                                currentProduct.markedProductWithExpirationDateList.clear()
                                component.updateProduct(currentProduct)
                            },
                            secondButtonText = getString(Res.string.markdown__delete_some),
                            onSecondButtonClick = {
                                component.route(
                                    MarkdownDetailComponent.Route.OpenDetailScanDelete(
                                        MarkdownDetailScanData(
                                            typedProduct = MarkdownTypedProductMapper.invoke(currentProduct),
                                        ),
                                    ),
                                )
                            },
                            thirdButtonText = getString(Res.string.markdown__cancel),
                        )
                    } else {
                        // Reached when CIS is not required and every scanned CIS is fake. For
                        // example, three fake codes with `isCisRequired` false land here. In that
                        // case only a delete-all confirmation is offered, with the same clearing
                        // steps as the first button above. The message is the delete-all text
                        // followed by the separately resolved question sign.
                        component.showConfirmation(
                            message = getString(Res.string.markdown__delete_all_cises) + getString(Res.string.markdown__sign_question),
                            positiveText = getString(Res.string.markdown__delete_all),
                            onPositiveClick = {
                                currentProduct.scannedCises = mutableSetOf()
                                currentProduct.markedProductWithExpirationDateList.clear()
                                component.updateProduct(currentProduct)
                            },
                        )
                    }
                } else {
                    // Covers a piece-marked product with at most one scanned CIS, whether fake or
                    // not. It clears the same two collections under the plain "delete" label.
                    // Unlike the alcohol confirmations, no negative text is passed here.
                    component.showConfirmation(
                        message = getString(Res.string.markdown__delete_cis) + getString(Res.string.markdown__sign_question),
                        positiveText = getString(Res.string.markdown__delete),
                        onPositiveClick = {
                            currentProduct.scannedCises = mutableSetOf()
                            currentProduct.markedProductWithExpirationDateList.clear()
                            component.updateProduct(currentProduct)
                        },
                    )
                }
            }

            is MarkdownTypedProduct.AlcoholProduct ->
                if (currentProduct.scannedStamps.size > 1) {
                    // Alcohol stamps are not checked for fake codes, so any stamp count above one
                    // gets the three-way dialog. "Delete all" resets only `scannedStamps`, since
                    // this variant has no expiration-date list to clear. "Delete some" routes the
                    // mapped product the same way as for CISes.
                    component.showActionDialog(
                        message =
                            getString(
                                Res.string.markdown__how_many_alcohol_stamps_do_you_want_to_delete,
                            ),
                        firstButtonText = getString(Res.string.markdown__delete_all),
                        onFirstButtonClick = {
                            currentProduct.scannedStamps = mutableSetOf()
                            component.updateProduct(currentProduct)
                        },
                        secondButtonText = getString(Res.string.markdown__delete_some),
                        onSecondButtonClick = {
                            component.route(
                                MarkdownDetailComponent.Route.OpenDetailScanDelete(
                                    MarkdownDetailScanData(
                                        typedProduct = MarkdownTypedProductMapper.invoke(currentProduct),
                                    ),
                                ),
                            )
                        },
                        thirdButtonText = getString(Res.string.markdown__cancel),
                    )
                } else {
                    // With at most one stamp, a confirmation resets `scannedStamps` and updates
                    // the product. The message is the single resolved string with no question sign
                    // appended, and a cancel label is supplied as the negative text.
                    component.showConfirmation(
                        message =
                            getString(
                                Res.string.markdown__delete_alcohol_stamp,
                            ),
                        positiveText = getString(Res.string.markdown__delete),
                        onPositiveClick = {
                            currentProduct.scannedStamps = mutableSetOf()
                            component.updateProduct(currentProduct)
                        },
                        negativeText = getString(Res.string.markdown__cancel),
                    )
                }

            is MarkdownTypedProduct.AlcoholSetProduct ->
                if (currentProduct.scannedStampsInSets.size > 1) {
                    // Alcohol sets are counted by the entries in `scannedStampsInSets`, so two
                    // scanned sets open this dialog. "Delete all" replaces that whole collection
                    // with an empty set before `updateProduct`.
                    component.showActionDialog(
                        message =
                            getString(
                                Res.string.markdown__how_many_alcohol_sets_do_you_want_to_delete,
                            ),
                        firstButtonText = getString(Res.string.markdown__delete_all),
                        onFirstButtonClick = {
                            currentProduct.scannedStampsInSets = mutableSetOf()
                            component.updateProduct(currentProduct)
                        },
                        secondButtonText = getString(Res.string.markdown__delete_some),
                        onSecondButtonClick = {
                            component.route(
                                MarkdownDetailComponent.Route.OpenDetailScanDelete(
                                    MarkdownDetailScanData(
                                        typedProduct = MarkdownTypedProductMapper.invoke(currentProduct),
                                    ),
                                ),
                            )
                        },
                        thirdButtonText = getString(Res.string.markdown__cancel),
                    )
                } else {
                    // With at most one set, the confirmation appends the question sign to the
                    // message and clears `scannedStampsInSets` on the positive click. It passes an
                    // explicit empty lambda for the negative button, so cancelling runs no code of
                    // its own here.
                    component.showConfirmation(
                        message =
                            getString(
                                Res.string.markdown__delete_alcohol_set,
                            ) + getString(Res.string.markdown__sign_question),
                        positiveText = getString(Res.string.markdown__delete),
                        onPositiveClick = {
                            currentProduct.scannedStampsInSets = mutableSetOf()
                            component.updateProduct(currentProduct)
                        },
                        negativeText = getString(Res.string.markdown__cancel),
                        onNegativeButtonClicked = {},
                    )
                }

            else -> Unit
        }
    }
}
