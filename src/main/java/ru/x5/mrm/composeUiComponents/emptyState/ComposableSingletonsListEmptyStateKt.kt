/*
 * Builds one composable lambda that lays out five ListEmptyState calls in a full-width column on
 * the theme's background5 color. The calls are separated by the theme's side offset and aligned to
 * the start. Each call uses a different mix of the optional parameters. No state is held; all
 * colors, icons and spacing come from AppTheme.
 */
package ru.x5.mrm.composeUiComponents.emptyState

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme

/**
 * The suppressions cover the backtick-quoted names, which break property naming checks, and the
 * object having no references here.
 */
@Suppress("unused", "ObjectPropertyName")
object `ComposableSingletons$ListEmptyStateKt` {

    // Preview content showing the ListEmptyState variants stacked in a column
    internal val `lambda$333652660`: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(AppTheme.colors.background5),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
            horizontalAlignment = Alignment.Start,
        ) {
            // Baseline call: only text is passed, so every other parameter keeps its default.
            ListEmptyState(text = "Данные отсутствуют")
            ListEmptyState(
                text = "У товара нет партий",
                icon = AppTheme.icons.x24.box,
            )
            // Adds button text without an icon.
            ListEmptyState(text = "У товара нет партий", buttonText = "Добавить партию")
            ListEmptyState(
                text = "У товара нет партий",
                icon = AppTheme.icons.x24.box,
                buttonText = "Добавить партию",
            )
            // Error variant: text and icon both use the negative color, and the button offers a
            // retry.
            ListEmptyState(
                text = "Не удалось загрузить информацию о сроках годности товара",
                textColor = AppTheme.colors.negative,
                icon = AppTheme.icons.x24.crossOctagonOutlined,
                iconColor = AppTheme.colors.negative,
                buttonText = "Попробовать еще раз",
            )
        }
    }
}
