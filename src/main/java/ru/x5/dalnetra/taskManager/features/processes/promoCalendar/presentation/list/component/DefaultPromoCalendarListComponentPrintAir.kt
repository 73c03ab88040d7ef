/*
 * Prints one Air price tag for a promo product on the mobile printer and reports the outcome to
 * the user. The print call is wrapped in two runCatching layers. The inner layer sets and clears
 * the loading state, logs any failure and passes it to the GK error handler. On success it shows a
 * dialog and a snackbar. The outer layer catches whatever still fails, logs it and shows it with
 * showError. A CancellationException propagates only when the current coroutine is itself
 * cancelled.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.component

import evmebex.features.processes.promocalendar.presentation.generated.resources.Res
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__quick_print_message

import co.touchlab.kermit.Logger

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

import org.jetbrains.compose.resources.getString

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.ShowErrorConfig
import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showError
import ru.x5.dalnetra.aura.common.features.print.priceTag.domain.model.PriceTagForPrint
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.network.gk.error.legacyHandleGkError
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.model.PromoProduct

/**
 * Печать Air-ценника товара [product] в макете [layout] на мобильный принтер.
 * Ошибки печати разбираются обработчиком ошибок GK; после успеха показывает диалог (если есть сообщение) и Snackbar.
 * Непредвиденные ошибки логируются и показываются согласно [showConfig].
 */
internal suspend fun DefaultPromoCalendarListComponent.printAirTag(
    showConfig: ShowErrorConfig,
    product: PromoProduct,
    layout: Layout,
) {
    runCatching {
        // These codes are handed to printAirGkErrorHandler as the unprintable set; their handling
        // is decided there.
        val unprintableErrorCodes = listOf(
            "PRICE_TAG_NOT_FOUND",
            "PRICE_IS_NULL",
            "UNPRINTABLE_ITEM"
        )

        runCatching {
            try {
                // Loading starts before the request. The finally block below clears it even when
                // printing throws or is cancelled.
                updateState { withLoadingStarted() }
                singlePrintPriceTagUseCase(
                    listOf(
                        PriceTagForPrint(
                            plu = product.plu,
                            printerSettings = mobilePrinterSettings,
                            layout = layout
                        )
                    )
                )
            } finally {
                updateState { withLoadingFinished() }
            }
        }.onFailure {
            Logger.e("", it)
            // ensureActive throws only if this coroutine was cancelled. Otherwise the exception
            // continues as an ordinary failure into legacyHandleGkError.
            if (it is CancellationException) {
                currentCoroutineContext().ensureActive()
            }
        }.legacyHandleGkError(
            errorHandler = printAirGkErrorHandler(
                promo = this,
                product = product,
                unprintableErrorCodes = unprintableErrorCodes
            )
        ).onSuccess { priceTagInfo ->
            priceTagInfo.message?.let {
                // The dialog appears only when the returned info carries a message. The snackbar
                // is posted either way.
                showSimpleDialog(it)
            }
            // A null layout name or printer name is filled in as an empty string in the message.
            postMessage(
                SnackbarMessage(
                    text = getString(
                        Res.string.features_processes_promo_calendar__quick_print_message,
                        layout.name.orEmpty(),
                        mobilePrinterSettings?.name.orEmpty()
                    )
                )
            )
        }
    }.onFailure {
        Logger.e("", it)
        if (it is CancellationException) {
            currentCoroutineContext().ensureActive()
        }
    }.exceptionOrNull()?.let {
        showError(showConfig, it)
    }
}
