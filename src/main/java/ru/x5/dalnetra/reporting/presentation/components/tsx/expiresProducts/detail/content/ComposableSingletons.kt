package ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.analytics.common.noData.RawInt
import ru.x5.dalnetra.reporting.presentation.components.common.WidgetType
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.component.ExpiresProductsDetailState
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.component.ExpiresProductsHeaderState
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.component.ExpiresProductsTableState
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.model.ExpiresProductsCategoryUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.detail.model.ExpiresProductsDetailUI
import ru.x5.dalnetra.reporting.presentation.components.tsx.expiresProducts.widget.model.ExpiresProductsUI

// Preview content: the loading state followed by a filled table.
private val expiresProductsDetailContentPreview: @Composable FlowColumnScope.() -> Unit = {
    ExpiresProductsDetailContent(
        state = ExpiresProductsDetailState(
            header = ExpiresProductsHeaderState.Loading,
            table = ExpiresProductsTableState.Loading,
            isRefreshing = false
        ),
        modifier = Modifier,
        onAddAddress = { },
        onResetAddresses = { },
        onCloseWarnAddCard = { },
        onRemoveAddress = { },
        onUpdateAddresses = { },
        onSelectAddress = {},
        onUpdateFilters = {},
        isActiveWidget = true,
        widget = WidgetType.EXPIRES_PRODUCTS_TSX
    )

    ExpiresProductsDetailContent(
        state = ExpiresProductsDetailState(
            header = ExpiresProductsHeaderState.Content(
                ExpiresProductsUI(
                    totalAmount = "408",
                    date = "19 сентября, 15:44",
                )
            ),
            table = ExpiresProductsTableState.Content(
                ExpiresProductsDetailUI(
                    addressInfo = "",
                    countAddressesText = "",
                    categories = listOf(
                        ExpiresProductsCategoryUI(
                            productCategoryId = RawInt(1),
                            code = "2094670",
                            name = "МАРК.ПЕРЕКР.Сыр ЛЕГКИЙ 30% 400г",
                            categoryName = "Сыры",
                            date = "10.09.2025",
                            "22.09.2025",
                            itemsCount = "1",
                            locationsCount = "2",
                            totalAmount = "2",
                            totalLoss = "1548",
                        ),
                        ExpiresProductsCategoryUI(
                            productCategoryId = RawInt(2),
                            code = "3479801",
                            name = "LEOR Сардина д/в х/к неразд.1с.200г",
                            categoryName = "Рыба копченая",
                            date = "2.08.2025",
                            "3.10.2025",
                            itemsCount = "12",
                            locationsCount = "34",
                            totalAmount = "10",
                            totalLoss = "1099",
                        ),
                        ExpiresProductsCategoryUI(
                            productCategoryId = RawInt(3),
                            code = "4229581",
                            name = "ОКРАИНА Ветч.ИД.Т.ОКР.свин.вар.кат.Б 1кг",
                            categoryName = "Колбасные изделия",
                            date = "10.09.2025",
                            "23.09.2025",
                            itemsCount = "2",
                            locationsCount = "4,084",
                            totalAmount = "4,084",
                            totalLoss = "154",
                        ),
                    ),
                    false,
                    false,
                    false
                )
            ),
            isRefreshing = false
        ),
        modifier = Modifier,
        onAddAddress = { },
        onResetAddresses = { },
        onCloseWarnAddCard = { },
        onRemoveAddress = { },
        onUpdateAddresses = { },
        onSelectAddress = {},
        onUpdateFilters = {},
        isActiveWidget = true,
        widget = WidgetType.EXPIRES_PRODUCTS_TSX
    )
}
