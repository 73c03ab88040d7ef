package ru.x5.mrm.inventory.full.ui.detail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/**
 * Статические Composable иконки экрана детализации инвентаризации.
 */
internal object ComposableSingletonsFullInventoryDetailScreenKt {

    /** Иконка возврата на предыдущий экран. */
    val arrowBackIcon: @Composable () -> Unit = {
        val icon = AppTheme.icons.x24.arrowBack
        val tint = AppTheme.colors.iconPrimary
        Icon(
            icon,
            tint = tint,
        )
    }

    /** Иконка сканирования штрихкода для текстовой кнопки. */
    val scanBarcodeIcon: @Composable BoxScope.() -> Unit = {
        val icon = AppTheme.icons.x24.scanBarcodeRay
        val tint = AppTheme.colors.accent
        Icon(
            icon,
            tint = tint,
        )
    }

}
