/*
 * Defines a composable lambda that stacks four ContentBanner variants in a column on the theme
 * surface color. Unlike the Banner sample, the gaps come from Arrangement.spacedBy on the column
 * rather than from padding on each item. Every call passes text, a left icon and a theme color,
 * and only the last one sets a title.
 */
package ru.x5.mrm.composeUiComponents.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding

import ru.x5.mrm.composeResources.AppTheme

internal val contentBannerSample: @Composable () -> Unit = {
    val icons = AppTheme.icons
    Column(
        modifier = Modifier.background(AppTheme.colors.surface).padding(AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side)
    ) {
        // Passing title = null gives the untitled form, here with the info icon and info color.
        ContentBanner(
            title = null,
            text = "Закройте чек продажи. Марка добавлена в чек на кассе №234",
            leftIcon = icons.x24.info,
            color = AppTheme.colors.info
        )
        // This call and the next are identical, so together they show the spacedBy gap between two
        // equal banners.
        ContentBanner(
            title = null,
            text = "Доступна продажа по ШК. Товар не требует проверки маркировки.",
            leftIcon = icons.x24.checkOutlined,
            color = AppTheme.colors.positive
        )
        // Matches the banner above.
        ContentBanner(
            title = null,
            text = "Доступна продажа по ШК. Товар не требует проверки маркировки.",
            leftIcon = icons.x24.checkOutlined,
            color = AppTheme.colors.positive
        )
        // This is the only call with a title. Its text contains a newline, so the message spans
        // two lines.
        ContentBanner(
            title = "Заголовок",
            text = "Проведите списание и утилизируйте товар.\nМарка заблокирована ГИС.",
            leftIcon = icons.x24.warningTriangleOutlined,
            color = AppTheme.colors.negative
        )
    }
}
