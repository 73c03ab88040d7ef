package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__no_orders_yet
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloEmptyState

/**
 * Отображает пустое состояние для списка ордеров.
 *
 * Компонент отображает стандартное пустое состояние с локализованным сообщением.
 *
 * @param modifier Модификатор для настройки внешнего вида и поведения компонента.
 */
@Composable
fun OrdersEmptyContent(modifier: Modifier = Modifier) {
    // Only the fixed no-orders message is shown; there is no action, and the caller controls
    // layout through modifier.
    HaloEmptyState(
        text = stringResource(Res.string.features_sap_ncp_capex__no_orders_yet),
        modifier = modifier
    )
}
