package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__failed_to_load_orders_list
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState

/**
 * Отображает контент ошибки загрузки списка ордеров
 * с возможностью повторной попытки.
 *
 * Включает в себя:
 * - Сообщение об ошибке
 * - Кнопку повторной попытки
 *
 * @param modifier Модификатор для настройки внешнего вида и поведения компонента.
 * @param onRetryClick Callback, вызываемый при нажатии на кнопку повторной попытки.
 */
@Composable
fun OrdersErrorContent(
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit,
) {
    // onRetryClick is passed through unchanged; this composable keeps no state, so the caller must
    // start the reload itself.
    HaloErrorState(
        text = stringResource(Res.string.features_sap_ncp_capex__failed_to_load_orders_list),
        onButtonClick = onRetryClick,
        modifier = modifier,
    )
}
