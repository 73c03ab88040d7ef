/*
 * Turns a failed print attempt for a promo product into one of three outcomes: switching to the
 * print-queue flow with a localized confirmation, an error dialog, or rethrowing the wrapped
 * throwable. It is a suspend extension on the list component so it can load string resources and
 * call the component's handleAddPrintQueue.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.component

import evmebex.features.processes.promocalendar.presentation.generated.resources.Res
import evmebex.features.processes.promocalendar.presentation.generated.resources.features_processes_promo_calendar__price_tag_added_to_print_queue

import org.jetbrains.compose.resources.getString

import ru.x5.aura.dalnetra.common.utils.unaMigration.errors.showErrorDialog
import ru.x5.dalnetra.aura.common.network.gk.error.LegacyHandledGkError
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.model.PromoProduct

/**
 * [LegacyHandledGkError.UnprocessableContent] с кодом `SINGLE_PRINTING_UNAVAILABLE` обрабатывается
 * так же, как добавление в очередь печати: [handleAddPrintQueue] с сообщением
 * "добавлен в очередь печати".
 *
 * [LegacyHandledGkError.UnprocessableContent] с кодом из [unprintableErrorCodes] — показываем
 * сообщение об ошибке. Остальные ошибки пробрасываются дальше.
 */
internal suspend fun DefaultPromoCalendarListComponent.handlePrintAirError(
    product: PromoProduct,
    unprintableErrorCodes: List<String>,
    error: LegacyHandledGkError,
) {
    // Only UnprocessableContent errors have their code checked; every other error type is rethrown
    // unchanged.
    when (error) {
        is LegacyHandledGkError.UnprocessableContent -> when {
            // This check runs before the list lookup, so this code goes to the print queue even if
            // it is also in unprintableErrorCodes.
            error.errorCode == "SINGLE_PRINTING_UNAVAILABLE" -> {
                val message = getString(Res.string.features_processes_promo_calendar__price_tag_added_to_print_queue)
                handleAddPrintQueue(product = product, message = message)
            }
            error.errorCode in unprintableErrorCodes -> showErrorDialog(
                error.errorMessage ?: DEFAULT_ERROR_MESSAGE,
            )
            else -> throw error.throwable
        }
        else -> throw error.throwable
    }
}

/**
 * Shown when the error has no message, so the dialog never gets null text.
 */
private const val DEFAULT_ERROR_MESSAGE = "—"
