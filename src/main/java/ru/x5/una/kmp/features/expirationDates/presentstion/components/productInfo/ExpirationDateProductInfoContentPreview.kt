/*
 * Shows ExpirationDateProductInfoContent in Compose design-time previews, one for each of three
 * ProductInfoDataState cases: a fully populated Success, an Error carrying a UiError, and Loading.
 * Each preview wraps the content in UnaTheme so it picks up the app theme. Each passes markdownId
 * 2 and empty lambdas for the action, retry and markdown-link callbacks, so clicks do nothing.
 * Init has no preview of its own.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.model.UiExpirationAction
import ru.x5.una.kmp.features.products.common.domain.model.ProductUnit
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.una.kmp.ui.utils.error.UiError

/**
 * Success case whose actions set holds all three UiExpirationAction values, so every action is
 * present in the state; the markdown text embeds a bracketed link target for onUrlMarkdownClick.
 */
@Preview
@Composable
private fun PreviewScreen() {
    UnaTheme {
        // Sample numbers are consistent: price 10000 against discount price 8000 is the 20% gap
        // named in the discount title, and pieceQuantity 10.0 matches remainsString with unit
        // PIECE.
        ExpirationDateProductInfoContent(
            modifier = Modifier,
            markdownId = 2,
            currentState = ProductInfoDataState.Success(
                UiExpirationDateProductInfo(
                    id = 2,
                    name = "Мороженое пломбир",
                    actions = setOf(UiExpirationAction.DISCOUNT, UiExpirationAction.MARKDOWN, UiExpirationAction.WRITE_OFF),
                    plu = "59595959",
                    expirationDate = "17.12.2024",
                    totalPrice = UiTotalPriceComponents(
                        price = UiPrice(10000L.toBigDecimal(), Currency.RUB),
                        unit = ProductUnit.PIECE,
                        pieceQuantity = 10.0f,
                        weightQuantity = 1.81f,
                        remainsString = "10шт."
                    ),
                    markdownInfo = UiMarkdownInfo(
                        discountTitle = "ПРОИЗОШЛА ПЕРВИЧНАЯ УЦЕНКА",
                        title = "производится переоценка скидочной защёлки на основании цены и скидки",
                        text = "Процесс может занимать некоторое время. " +
                                "Следуйте инструкциям, представленным в " +
                                "[информационной системе](https://www.google.com/) ",
                    ),
                    discount = UiDiscountInfo(
                        title = "Скидка 20%",
                        price = UiPrice(8000L.toBigDecimal(), Currency.RUB)
                    )
                )
            ),
            onActionCLick = {},
            onRetryClick = {},
            onUrlMarkdownClick = {},
        )
    }
}

/**
 * Error case built from a UiError whose message is two sentences joined by string concatenation.
 */
@Preview
@Composable
private fun PreviewError() {
    UnaTheme {
        ExpirationDateProductInfoContent(
            modifier = Modifier,
            markdownId = 2,
            currentState = ProductInfoDataState.Error(
                UiError(
                    title = "Сервер недоступен",
                    message = "Попробуйте проверить подключение к интернету и повторить попытку. " +
                            "Если проблема сохранится, возможно, временные технические работы. ",
                )
            ),
            onActionCLick = {},
            onRetryClick = {},
            onUrlMarkdownClick = {},
        )
    }
}

/**
 * Loading is a data object with no payload, so this preview needs only the shared arguments.
 */
@Preview
@Composable
private fun PreviewLoading() {
    UnaTheme {
        ExpirationDateProductInfoContent(
            modifier = Modifier,
            markdownId = 2,
            currentState = ProductInfoDataState.Loading,
            onActionCLick = {},
            onRetryClick = {},
            onUrlMarkdownClick = {},
        )
    }
}
