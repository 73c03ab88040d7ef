/*
 * Provides three sample renderings of the product info screen, one for each data state: error,
 * loading and success. Each one passes a freshly built ExpirationDateProductInfoComponent.State
 * and a new UnaMessageHostState to ExpirationDateProductInfoScreenContent. Nothing is shared
 * between them, and no call order is required. The success sample computes all of its dates from
 * the current clock, so the dates it shows change with the day it is composed.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo

import androidx.compose.runtime.Composable

import ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.model.UiExpirationAction
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.model.UiExpirationDateProductStack
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productInfo.model.UiProductInfo
import ru.x5.una.kmp.features.products.common.domain.model.ProductUnit
import ru.x5.una.kmp.ui.components.message.UnaMessageHostState
import ru.x5.una.kmp.ui.utils.error.UiError
import ru.x5.una.kmp.utils.date.now
import ru.x5.una.kmp.utils.date.plusDays

import kotlinx.datetime.LocalDateTime

/**
 * Only productInfo is passed to State, so every other State field takes its declared default.
 */
@Composable
fun ExpirationDateProductInfoPreviewError() {
    ExpirationDateProductInfoScreenContent(
        state = ExpirationDateProductInfoComponent.State(
            productInfo = ProductInfoDataState.Error(
                error = UiError(
                    title = "ошибка",
                    description = "описание"
                )
            ),
        ),
        messageHostState = UnaMessageHostState()
    )
}

/**
 * Loading is used without a constructor call, so this sample carries no data and shows only the
 * screen's loading branch.
 */
@Composable
fun ExpirationDateProductInfoPreviewLoading() {
    ExpirationDateProductInfoScreenContent(
        state = ExpirationDateProductInfoComponent.State(
            productInfo = ProductInfoDataState.Loading
        ),
        messageHostState = UnaMessageHostState()
    )
}

/**
 * The price fields are all distinct: 245.90 average active, 176.90 real and 265.00 base. Together
 * with isHaveActiveEffect set to true, this lets the screen show all three prices at once.
 */
@Composable
fun ExpirationDateProductInfoPreviewSuccess() {
    // The three stack lists use dates at now, now plus one day and now plus two days. Each area
    // therefore renders a different date, and all three use quantity 11.
    ExpirationDateProductInfoScreenContent(
        state = ExpirationDateProductInfoComponent.State(
            productInfo = ProductInfoDataState.Success(
                UiProductInfo(
                    article = "1863",
                    title = "Напиток COCA-COLA газ.ПЭТ  2.0л",
                    shortTitle = "Напитки сл. безалк.",
                    brand = "",
                    avgActivePriceWare = 245.90,
                    realPriceWare = 176.90,
                    isHaveActiveEffect = true,
                    basePriceWare = 265.00,
                    unit = ProductUnit.ST,
                    packageWeightKg = null,
                    infoArea = listOf(
                        UiExpirationDateProductStack(
                            expirationDate = LocalDateTime.now(),
                            quantity = 11f,
                            unit = ProductUnit.ST,
                            action = UiExpirationAction.WRITE_OFF
                        )
                    ),
                    discountArea = listOf(
                        UiExpirationDateProductStack(
                            expirationDate = LocalDateTime.now().plusDays(1),
                            quantity = 11f,
                            unit = ProductUnit.KG,
                            action = UiExpirationAction.MARKDOWN
                        )
                    ),
                    writeOffArea = listOf(
                        UiExpirationDateProductStack(
                            expirationDate = LocalDateTime.now().plusDays(2),
                            quantity = 11f,
                            unit = ProductUnit.KG,
                            action = UiExpirationAction.DISCOUNT
                        )
                    )
                )
            )
        ),
        messageHostState = UnaMessageHostState()
    )
}
