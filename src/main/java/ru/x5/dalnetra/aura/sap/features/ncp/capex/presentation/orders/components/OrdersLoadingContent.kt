/*
 * Shows a vertically scrollable skeleton of order cards while the orders list loads. It draws a
 * fixed number of placeholder cards, each full width and spaced by the theme's m4 spacing. The
 * card count and the number of body rows per card come from two private constants at the end of
 * the file.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.card.OrderCardPlaceholder

/**
 * Отображает индикатор загрузки для списка ордеров.
 *
 * Компонент отображает список заглушек карточек ордеров, пока данные загружаются.
 *
 * @param modifier Модификатор для настройки внешнего вида и поведения компонента.
 */
@Composable
fun OrdersLoadingContent(modifier: Modifier = Modifier) {
    // The caller's modifier is applied first and verticalScroll is added after it, so the whole
    // placeholder stack scrolls when it is taller than the space it gets.
    Box(
        modifier = modifier
            .verticalScroll(rememberScrollState())
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth()
        ) {
            // With a count of 4 and 5 rows per card, 20 placeholder body rows are drawn in total.
            repeat(ORDERS_PLACEHOLDER_COUNT) {
                OrderCardPlaceholder(
                    modifier = Modifier.fillMaxWidth(),
                    bodyFieldPlaceholderCount = ORDER_PLACEHOLDER_ROW_COUNT
                )
            }
        }
    }
}

/**
 * Changing these constants changes only how many placeholder cards and rows are drawn.
 */
private const val ORDERS_PLACEHOLDER_COUNT = 4
private const val ORDER_PLACEHOLDER_ROW_COUNT = 5
