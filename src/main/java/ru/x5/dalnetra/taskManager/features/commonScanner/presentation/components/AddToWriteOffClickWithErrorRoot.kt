/*
 * Opens the write-off reason picker from the single-scan component, fetching reasons once into
 * writeOffReasons, showing a dialog when none exist, and logging then showing any failure through
 * the given component.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components

import evmebex.features.commonscanner.presentation.generated.resources.Res
import evmebex.features.commonscanner.presentation.generated.resources.common_scanner__write_off_reasons_empty
import co.touchlab.kermit.Logger
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import org.jetbrains.compose.resources.getString
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.mapper.UiWriteOffReasonMapper

internal suspend fun DefaultSingleScanComponent.addToWriteOffClickWithErrorRoot(
    component: DefaultScreenMviComponent<*, *, *, *>,
    showConfig: ShowErrorConfig,
) {
    runCatching {
        showLoading()
        // The loader is hidden before a loading failure is passed on
        try {
            // The use case runs only while the cached list is empty, so an empty result is fetched
            // again on the next click.
            if (writeOffReasons.isEmpty()) {
                writeOffReasons = getWriteOffReasonsUseCase()
            }
        } catch (e: Throwable) {
            hideLoading()
            throw e
        }
        hideLoading()
        // Rechecked because loading may return an empty list.
        if (writeOffReasons.isEmpty()) {
            showErrorDialog(getString(Res.string.common_scanner__write_off_reasons_empty))
        } else {
            // Mapped up front so the transformer returns a ready list.
            val configuration = writeOffReasons.map(UiWriteOffReasonMapper::invoke)
            writeOffReasonNavigation.navigate(
                transformer = { configuration },
                onComplete = { _, _ -> },
            )
        }
    }.getOrElse { th ->
        Logger.e("", th)
        if (th is CancellationException) {
            // If this coroutine was cancelled, this rethrows and the error is never shown; other
            // cancellation exceptions reach showError.
            coroutineContext.ensureActive()
        }
        component.showError(showConfig, th)
    }
}
