/*
 * Three composable lambdas each read a bag from a fresh preview view model's state and render
 * BagWaitingReceiptItem with an empty not-found callback.
 */
package ru.x5.mrm.fivepost.ui.receiveBags.component

import androidx.compose.runtime.Composable
import ru.x5.mrm.fivepost.ui.receiveBags.FivePostReceiveBagsViewModelPreview

// Preview content for BagWaitingReceiptItem, built from the preview view model's bags.
internal object ComposableSingletonsBagWaitingReceiptItem {
    /**
     * Shows the first bag highlighted; first() throws if the preview state has no bags.
     */
    internal val `lambda-1967073228`: @Composable () -> Unit = {
        val item = FivePostReceiveBagsViewModelPreview().uiState.value.bags.first()
        BagWaitingReceiptItem(bag = item, highlighted = true, onNotFoundButtonPressed = {})
    }

    /**
     * Shows the same first bag without highlighting.
     */
    internal val `lambda966349286`: @Composable () -> Unit = {
        val item = FivePostReceiveBagsViewModelPreview().uiState.value.bags.first()
        BagWaitingReceiptItem(bag = item, highlighted = false, onNotFoundButtonPressed = {})
    }

    /**
     * Uses the third bag, so the preview list needs at least three entries.
     */
    internal val `lambda-1982892404`: @Composable () -> Unit = {
        val item = FivePostReceiveBagsViewModelPreview().uiState.value.bags[2]
        BagWaitingReceiptItem(bag = item, highlighted = true, onNotFoundButtonPressed = {})
    }
}
