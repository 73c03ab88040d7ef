package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner

import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.Res
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__on_print
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__product_not
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__product_zero_balance
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__product_zero_balance_incorrect
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__remove_price_tag
import evmebex.features.processes.pricetagsverificationv2.presentation.generated.resources.features_price_tag_verification_v2__remove_price_tag_or_print
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.domain.model.VerifyPriceInfo

internal class DefaultPriceTagsVerificationScannerComponent :
    DefaultBaseScreenComponent<
        PriceTagsVerificationScannerComponent.Intent,
        PriceTagsVerificationScannerComponent.State,
        PriceTagsVerificationScannerComponent.Effect,
        PriceTagsVerificationScannerComponent.Route,
        >(),
    PriceTagsVerificationScannerComponent {

    /**
     * Only an incorrect tag ever changes this, setting it to false; nothing in this class sets it
     * back to true.
     */
    private var isAllCorrect = true

    /**
     * A null stock is handled the same as a zero stock: the user sees the zero-balance warning and
     * is told to remove the tag.
     */
    private fun handlePriceTagCorrect(stock: Double?) {
        incrementCounterPriceTag()
        // Products still in stock need no further attention
        if (stock != null && stock > 0.0) return
        postEffect(Effect.Attention)
        // getString is a suspend call, so the dialog is built inside a coroutine rather than
        // inline.
        launch {
            showDialog(
                BaseScreenComponent.DialogConfig.Error(
                    title = getString(Res.string.features_price_tag_verification_v2__product_zero_balance),
                    message = getString(Res.string.features_price_tag_verification_v2__remove_price_tag),
                    onDismiss = {
                        hideDialog()
                    },
                ),
            )
        }
    }

    private fun handlePriceTagIncorrect(verifyPriceInfo: VerifyPriceInfo) {
        isAllCorrect = false
        postEffect(Effect.Attention)
        val stock = verifyPriceInfo.stock
        // Positive stock goes through tryAutoPrint, which is given the queueing step as a block;
        // null or zero stock skips that call.
        if (stock != null && stock > 0.0) {
            tryAutoPrint(verifyPriceInfo) {
                addPriceTagToPrintQueue(verifyPriceInfo)
            }
        } else {
            // The tag is queued before the dialog opens, and both dialog buttons only hide it, so
            // it stays queued whichever button is pressed.
            addPriceTagToPrintQueue(verifyPriceInfo)
            showZeroBalanceIncorrectDialog()
        }
        // Incorrect tags are counted too, after the print handling above.
        incrementCounterPriceTag()
    }

    private fun showZeroBalanceIncorrectDialog() {
        launch {
            showDialog(
                BaseScreenComponent.DialogConfig.Error(
                    title = getString(Res.string.features_price_tag_verification_v2__product_zero_balance_incorrect),
                    message = getString(Res.string.features_price_tag_verification_v2__remove_price_tag_or_print),
                    onDismiss = {
                        hideDialog()
                    },
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(
                            text = getString(Res.string.features_price_tag_verification_v2__product_not),
                            onClick = {
                                hideDialog()
                            },
                            isPositive = false,
                        ),
                        BaseScreenComponent.DialogConfig.Button(
                            text = getString(Res.string.features_price_tag_verification_v2__on_print),
                            onClick = {
                                hideDialog()
                            },
                            isPositive = true,
                        ),
                    ),
                ),
            )
        }
    }

}
