/*
 * Handles a barcode scan while markdowns are being deleted by their tobacco CIS. The scan must
 * resolve to a tobacco CIS and to goods whose article matches a pending delete target. The CIS is
 * then removed, the markdown is deleted and the target list in state shrinks. Once the list is
 * empty, the markdown list reloads.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_markable_delete_not_in_list
import brilerel.features.markdown.presentation.generated.resources.md_scan_goods_not_found
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.domain.barcode.BarcodeType
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goods.domain.model.GoodsFullness
import ru.x5.aura.mgk.features.markdown.domain.model.IncorrectCisException

internal class DefaultMarkdownListComponent(
    componentContext: ComponentContext
) : MgkDefaultBaseScreenComponent<MarkdownListComponent.Intent, MarkdownListComponent.State, MarkdownListComponent.Effect, MarkdownListComponent.Route>(),
    MarkdownListComponent {

    // Removes the scanned tobacco CIS from its markdown and drops that markdown from the pending delete targets;
    // reloads the list once no targets are left.
    private suspend fun handleMarkableDeleteScan(barcode: String) {
        try {
            // `run` lets the not-found branches leave with `return@run`, so the loading reset at
            // the end still happens.
            run {
                updateState { it.copy(isLoading = true) }
                val typedBarcode = resolveBarcodeUseCase(barcode)
                // A barcode that isn't a tobacco CIS is routed through the catch block to
                // `onException`.
                if (typedBarcode.type != BarcodeType.TOBACCO_CIS) throw IncorrectCisException()
                // A null result means the goods were not found, while a failed result is rethrown
                // into the catch block.
                val goods = getGoodsUseCase(barcode, GoodsFullness.MARKDOWN)?.getOrThrow()
                if (goods == null) {
                    showErrorDialog(getString(Res.string.md_scan_goods_not_found))
                    return@run
                }
                // Takes the first pending target whose PLU equals the scanned article.
                val target = state.value.markableDeleteTargets.find { it.plu == goods.article }
                if (target == null) {
                    showErrorDialog(getString(Res.string.md_markable_delete_not_in_list))
                    return@run
                }
                deleteMarkdownCisUseCase(target.markdownId, target.plu, barcode)
                deleteMarkdownsUseCase(listOf(target.markdownId))
                // Filtering by markdown id drops every target that shares this markdown, not only
                // the matched entry.
                val remaining = state.value.markableDeleteTargets.filterNot { it.markdownId == target.markdownId }
                updateState { it.copy(markableDeleteTargets = remaining) }
                if (remaining.isEmpty()) {
                    handleLoadMarkdownList()
                }
            }
        } catch (t: Throwable) {
            Logger.e("", t)
            // If this coroutine itself was cancelled, `ensureActive` rethrows and the rest is
            // skipped; otherwise the exception is treated as handled.
            if (t is CancellationException) coroutineContext.ensureActive()
            // Throwables that aren't exceptions are only logged.
            if (t is Exception) onException(t)
        }
        updateState { it.copy(isLoading = false) }
    }

    private companion object
}
