/*
 * Handles a scanned barcode on the markdown list screen by passing it to markable deletion, or by
 * looking up the goods and routing to markdown creation. An error dialog is shown when the goods
 * are not found or cannot be marked down. A loading flag in state is raised for the lookup and
 * cleared afterwards.
 */
package ru.x5.aura.mgk.features.markdown.presentation.components.list

import brilerel.features.markdown.presentation.generated.resources.Res
import brilerel.features.markdown.presentation.generated.resources.md_scan_goods_not_allowed
import brilerel.features.markdown.presentation.generated.resources.md_scan_goods_not_found
import co.touchlab.kermit.Logger
import kotlinx.coroutines.ensureActive
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.domain.barcode.BarcodeType
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.goods.domain.model.GoodsFullness
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

class DefaultMarkdownListComponent :
    MgkDefaultBaseScreenComponent<
        MarkdownListComponent.Intent,
        MarkdownListComponent.State,
        MarkdownListComponent.Effect,
        MarkdownListComponent.Route,
        >(),
    MarkdownListComponent {

    private val logger = Logger.withTag(this::class.simpleName.toString())

    private companion object

    private suspend fun handleBarcodeScanned(barcode: String) {
        // While any delete targets are pending, every scan goes to deletion and the loading flag
        // is never set.
        if (state.value.markableDeleteTargets.isNotEmpty()) {
            handleMarkableDeleteScan(barcode)
            return
        }
        val result = try {
            updateState { it.copy(isLoading = true) }
            val goods = getGoodsUseCase(
                barcode = barcode,
                fullness = GoodsFullness.MARKDOWN,
            ).getOrThrow()

            if (goods == null) {
                showErrorDialog(getString(Res.string.md_scan_goods_not_found))
            } else {
                // Только для табачного barcode передаём `cis` в MarkdownCreator.
                val resolved = resolveBarcodeUseCase(barcode)
                // The scanned barcode becomes the initial cis only when it resolves to
                // TOBACCO_CIS; for any other type initialCis is null.
                val initialCis = barcode.takeIf { resolved.type == BarcodeType.TOBACCO_CIS }
                val creator = goods.toMarkdownCreatorOrNull(initialCis = initialCis)
                // A null creator means these goods cannot be marked down, so an error is shown
                // instead of routing.
                if (creator != null) {
                    route(MarkdownListComponent.Route.OpenCreation(creator))
                } else {
                    showErrorDialog(getString(Res.string.md_scan_goods_not_allowed))
                }
            }
            Result.success(Unit)
        } catch (t: Throwable) {
            Logger.e(throwable = t) { "" }
            // Rethrow only if the coroutine itself was cancelled
            if (t is CancellationException) {
                // This rethrows only if this coroutine's own job is cancelled; any other
                // cancellation falls through as an ordinary failure.
                coroutineContext.ensureActive()
            }
            Result.failure(t)
        }
        // Only Exception subclasses reach onException; other Throwables are just logged.
        result.onFailure { error ->
            logger.e(throwable = error) { "resolve scanned goods failed" }
            (error as? Exception)?.let { onException(it) }
        }
        // This runs after both success and failure, but not when cancellation is rethrown above.
        updateState { it.copy(isLoading = false) }
    }

}
