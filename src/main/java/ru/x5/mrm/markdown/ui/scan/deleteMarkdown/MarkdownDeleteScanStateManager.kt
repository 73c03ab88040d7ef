/*
 * Keeps the delete-scan UI state together with the screen's UI strings, such as the cancel, accept
 * and error texts. Each string is read from resources through a ResourceDelegate property
 * delegate. Callers change the state through notify, which also returns the new value.
 */
package ru.x5.mrm.markdown.ui.scan.deleteMarkdown

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.markdown.ui.scan.deleteMarkdown.model.MarkdownDeleteScanUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class MarkdownDeleteScanStateManager(
    val resourceDelegate: ResourceDelegate
) : BaseStateManager<MarkdownDeleteScanUIState>() {
    val cancel: String by resourceDelegate.lazyString(R.string.cancel)
    val error: String by resourceDelegate.lazyString(R.string.error)
    val invalidCis: String by resourceDelegate.lazyString(R.string.invalid_cis)
    val productNotFoundInGk: String by resourceDelegate.lazyString(R.string.product_not_found_gk)
    val scannedCisAnotherProduct: String by resourceDelegate.lazyString(R.string.scanned_cis_another_product)
    val accept: String by resourceDelegate.lazyString(R.string.accept)

    override var state: MarkdownDeleteScanUIState = MarkdownDeleteScanUIState()

    /**
     * Stores a copy of the state with the flag passed as the first argument to copy. It then
     * returns that stored value, so the caller gets exactly what was saved.
     */
    fun notify(notify: Boolean): MarkdownDeleteScanUIState {
        state = state.copy(notify)
        return state
    }
}
