/*
 * Two Compose previews render MarkingCheckScreenContent inside UnaTheme: one with a loaded marking
 * product, one with an error. Each builds a MarkingCheckScreenComponent.State and wraps it in
 * mutableStateOf, because the content takes a state holder rather than a plain value.
 */
package ru.x5.una.kmp.features.processes.markingCheck.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf

import kotlinx.datetime.LocalDateTime

import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.una.kmp.features.processes.markingCheck.presentation.model.UiInnerMarkingNotificationType
import ru.x5.una.kmp.features.processes.markingCheck.presentation.model.UiMarkingAction
import ru.x5.una.kmp.features.processes.markingCheck.presentation.model.UiMarkingProduct
import ru.x5.una.kmp.features.processes.markingCheck.presentation.model.UiPromoType
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.utils.error.UiError
import ru.x5.una.kmp.utils.date.now

@Composable
@Preview
private fun Preview() {
    // Both dates come from the current time, so creation and expiry coincide. The bare null is
    // positional, so it fills whichever constructor parameter follows promocodes.
    val state = MarkingCheckScreenComponent.State(
        dataState = MarkingProductDataState.Success(
            UiMarkingProduct(
                gtin = "0000",
                productName = "МЯСН.РЯД Буженина запеч.из свин.250г",
                promoType = UiPromoType.FULL_PRICE,
                createdAt = LocalDateTime.now(),
                expiredAt = LocalDateTime.now(),
                expiredWarningDays = 15F,
                price = 176.90f,
                notificationType = UiInnerMarkingNotificationType.WARNING,
                notificationMessage = "Товар с уценкой",
                promocodes = "Наклей стикер",
                null,
                action = UiMarkingAction.DISCOUNT,
                canPostpone = true
            )
        )
    )
    UnaTheme {
        MarkingCheckScreenContent(
            state = mutableStateOf(state),
        )
    }
}

@Composable
@Preview
private fun PreviewError() {
    // Only the error title and description reach the screen; this state carries no product.
    val state = MarkingCheckScreenComponent.State(
        dataState = MarkingProductDataState.Error(
            UiError(
                title = "название",
                description = "текст описания",
            )
        )
    )
    UnaTheme {
        MarkingCheckScreenContent(
            state = mutableStateOf(state),
        )
    }
}
