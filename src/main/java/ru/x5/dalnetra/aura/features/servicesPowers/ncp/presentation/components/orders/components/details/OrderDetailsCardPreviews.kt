package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.components.details

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.emptyImage
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details.model.UiOrderDetails
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details.model.UiOrderItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.model.UiOrderStatus

// Order details card filled with sample data
internal val orderDetailsCardLambda = @Composable {
    // The eight items differ only in id, "0" to "7", taken from the list index. All other fields
    // repeat the same sample values.
    val items = List(8) { index ->
        UiOrderItem(
            id = index.toString(),
            name = "Папка-конверт А4 с кнопкой 180мкм уп10шт",
            article = "80095247",
            quantity = "1000",
            distributionCenter = "КДК",
            totalAmount = "44 351,25",
            image = emptyImage,
            deliveryDate = "30.04.2025",
        )
    }

    // Background comes before padding, so the padded margin is also filled with the surface
    // colour. orderItemCount (26) and totalAmount are set directly as given, not derived from the
    // eight items.
    OrderDetailsCard(
        Modifier
            .background(color = HaloTheme.colors.surface)
            .padding(HaloTheme.spacings.m4),
        UiOrderDetails(
            id = "1",
            number = "2",
            client = "НКЗ - МатериалТорговлСкл",
            status = UiOrderStatus.CREATED,
            reason = "Материалы для торговой сети",
            createdAt = "23.04.2025 в 13:23",
            updatedAt = "23.04.2025 в 13:23",
            deliveryDate = "30.04.2025",
            orderItemCount = 26,
            totalAmount = "3 570",
            orderItems = items,
            isLoading = false,
        ),
    )
}
