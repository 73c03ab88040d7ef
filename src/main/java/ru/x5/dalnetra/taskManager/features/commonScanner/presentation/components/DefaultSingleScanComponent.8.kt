/*
 * Part of the single-scan screen component that produces the error text and UI feedback used when
 * a scanned product cannot be marked down. Each message helper resolves a localized string
 * resource inside runBlocking and, where the template has them, substitutes the {[plu]} and
 * {[name]} placeholders. The loading flag lives in the screen state and is toggled by withLoading
 * around synchronous work. Error dialogs are Alert dialogs built from an error-dialog config, and
 * coroutine failures are logged before the base class handles them.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import co.touchlab.kermit.Logger
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.Dialog
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking

internal class DefaultSingleScanComponent(
    private val singleScanParams: SingleScanParams,
    componentContext: ComponentContext,
    scanConverter: BarcodeConverter,
    private val getProductUseCase: GetProductByBarcodeUseCase,
    private val markdownRepository: MarkdownRepository,
    private val getMarkdownReasonsUseCase: GetLocalMarkdownReasonsUseCase,
    private val saveProductToMarkdownUseCase: SaveProductToMarkdownUseCase,
    private val router: BaseRouter<RootNavConfig>,
) : SingleScanComponent, DefaultScreenMviComponent<
    SingleScanComponent.Intent,
    SingleScanComponent.State,
    SingleScanComponent.Effect,
    SingleScanComponent.Route
>(componentContext) {
    //region Ошибки и состояния
    private fun getMessageProductNotAllowedForMarkdown(productPlu: String, productName: String): String {
        // runBlocking lets a suspending resource lookup return a plain String to non-suspending
        // callers; for plu "123" and name Milk the placeholders become 123 and "Milk", with the
        // name wrapped in double quotes.
        return runBlocking {
            getStringResource(MR.strings.error_processes_markdown_msg_not_allowed_product)
                .replace("{[plu]}", productPlu)
                .replace("{[name]}", "\"$productName\"")
        }
    }

    // Same substitution pattern as the previous message, but with the zero-price template.
    private fun getMessageProductWithZeroPriceNotAllowedForMarkdown(productPlu: String, productName: String): String {
        return runBlocking {
            getStringResource(MR.strings.error_processes_markdown_msg_zero_price_product)
                .replace("{[plu]}", productPlu)
                .replace("{[name]}", "\"$productName\"")
        }
    }

    // Same substitution pattern, with the minimum-retail-price template.
    private fun getMessageProductWithoutMinRetailPriceNotAllowedForMarkdown(productPlu: String, productName: String): String {
        return runBlocking {
            getStringResource(MR.strings.error_processes_markdown_msg_min_retail_product)
                .replace("{[plu]}", productPlu)
                .replace("{[name]}", "\"$productName\"")
        }
    }

    // This template has no placeholders, so the resolved string is returned unchanged.
    private fun getMessageProductNotFound(): String {
        return runBlocking {
            getStringResource(MR.strings.error_processes_markdown_msg_no_product)
        }
    }

    private fun getMessageProductCanNotBeDiscounted(): String {
        return runBlocking {
            getStringResource(MR.strings.error_processes_cant_apply_similar_discount)
        }
    }

    override fun onCoroutineException(throwable: Throwable) {
        // Logs under the "CoroutineException" tag before delegating, so the base class's handling
        // still runs.
        Logger.e("CoroutineException", throwable)
        super.onCoroutineException(throwable)
    }

    // Shows the loading indicator while the block runs and always hides it afterwards
    private fun <T> withLoading(block: () -> T): T {
        try {
            showLoading()
            // The block is not suspending, so the flag is set and cleared around synchronous work
            // only; an exception from the block still propagates after the flag is cleared.
            return block()
        } finally {
            hideLoading()
        }
    }

    private fun showLoading() {
        // copy changes only isLoading and leaves the rest of the state as it was.
        updateState { it.copy(isLoading = true) }
    }

    private fun hideLoading() {
        updateState { it.copy(isLoading = false) }
    }

    private fun showErrorDialog(
        message: String,
        title: String? = null,
        buttonText: String? = null,
        onButtonClicked: (() -> Unit)? = null
    ) {
        // A null title or buttonText is passed on to buildErrorDialogConfig as is, and a null
        // onButtonClicked gives the alert no click callback.
        showDialog(
            Dialog.Alert(
                runBlocking {
                    buildErrorDialogConfig(
                        title,
                        message,
                        buttonText
                    )
                },
                onButtonClicked = onButtonClicked
            )
        )
    }
    //endregion
}
