/*
 * Renders a design-time preview of the expiration-date product list screen from fixed data, with
 * no loading or input handling. A state list of three product items, each holding one shelf-life
 * batch, goes into the list component's State. That State wraps it in paging data reporting a
 * successful, finished refresh. The preview function puts the State in a MutableState and passes
 * it to ScreenComponent inside UnaTheme, along with an intent handler that does nothing and a
 * fresh message host.
 */
package ru.x5.una.kmp.features.expirationDates.presentstion.components.filter.prodcutList

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.una.kmp.features.expirationDates.domain.model.Product
import ru.x5.una.kmp.features.expirationDates.domain.model.ShelfLifeAction
import ru.x5.una.kmp.features.expirationDates.domain.model.ShelflifeBatch
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productList.ExpirationDateProductListComponent
import ru.x5.una.kmp.features.expirationDates.presentstion.components.productList.ScreenComponent
import ru.x5.una.kmp.features.products.common.domain.model.ProductUnit
import ru.x5.una.kmp.pagination.base.PagingEvent
import ru.x5.una.kmp.pagination.base.PagingLoadState
import ru.x5.una.kmp.pagination.ui.model.PagingUiState
import ru.x5.una.kmp.ui.components.message.UnaMessageHostState
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * The three items differ in shelf-life action (discount, write-off, markdown), in batch quantity
 * and in the markable flag, so each variant shows on one screen. mutableStateListOf makes the list
 * snapshot state that Compose can observe.
 */
private val productList = mutableStateListOf(
    ExpirationDateProductListComponent.ProductItem(
        Product(
            code = "1860",
            name = "БР-ЛИТ.Масло сл/сл.в/с82,5% 180г",
            isMarkable = true,
            categoryCode = "FD0803002",
            category = "Напитки сл. безалк.",
            price = 149.99,
            cost = 120.12,
            stocks = listOf(ShelflifeBatch(ShelfLifeAction.DISCOUNT, 10.00, "")),
            vat = 15.0,
            unit = ProductUnit.ST,
            marking = null
        )
    ),
    ExpirationDateProductListComponent.ProductItem(
        Product(
            code = "1863",
            name = "Coca-Cola",
            isMarkable = false,
            categoryCode = "FD0803002",
            category = "Напитки сл. безалк.",
            price = 1444.99,
            cost = 1000.00,
            stocks = listOf(ShelflifeBatch(ShelfLifeAction.WRITE_OFF, 5.0, "")),
            vat = 15.0,
            unit = ProductUnit.ST,
            marking = null
        )
    ),
    ExpirationDateProductListComponent.ProductItem(
        Product(
            code = "1862",
            name = "Pepsi",
            isMarkable = true,
            categoryCode = "FD0803002",
            category = "Напитки сл. безалк.",
            price = 1444.99,
            cost = 1000.00,
            stocks = listOf(ShelflifeBatch(ShelfLifeAction.MARKDOWN, 5.0, "null")),
            vat = 15.0,
            unit = ProductUnit.ST,
            marking = null
        )
    )
)

/**
 * The two leading booleans are passed by position, so their meaning is set by State's constructor
 * order. The Refresh event carries a Success with isFinished true, so the list is shown as a
 * completed load of productList.
 */
private val uiState = ExpirationDateProductListComponent.State(
    false,
    false,
    data = PagingUiState(
        event = PagingEvent.Refresh(
            PagingLoadState.Success(
                isFinished = true, data = true
            )
        ), itemsList = productList
    )
)

/**
 * Private, so only the preview tooling reaches it.
 */
@Preview
@Composable
private fun ProductListScreenPreview() {
    UnaTheme {
        // This local shadows the top-level uiState. remember keeps one MutableState across
        // recompositions, and ScreenComponent takes that holder rather than a plain State value.
        val uiState = remember { mutableStateOf(uiState) }
        // Intents are dropped, so interactions in the preview change nothing.
        ScreenComponent(
            state = uiState, onIntent = {},
            snackbarHostState = UnaMessageHostState()
        )
    }
}
