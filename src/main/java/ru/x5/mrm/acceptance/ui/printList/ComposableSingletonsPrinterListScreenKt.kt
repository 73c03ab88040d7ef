package ru.x5.mrm.acceptance.ui.printList

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.divider.ContentDivider

/**
 * Composable-лямбды экрана списка принтеров, которые не используют локальные переменные
 * или параметры функции и поэтому создаются один раз.
 */
internal object ComposableSingletonsPrinterListScreenKt {
    /**
     * Иконка-крестик основного цвета.
     */
    internal val `lambda$1658141275`: @Composable () -> Unit = {
        Icon(AppTheme.icons.x24.cross, tint = AppTheme.colors.iconPrimary)
    }

    /**
     * Элемент списка с разделителем, отступ которого равен отступу заголовка тулбара.
     */
    internal val `lambda$696968361`: @Composable LazyItemScope.() -> Unit = {
        ContentDivider(startIndent = AppTheme.dimens.offset.toolbarTitle)
    }
}
