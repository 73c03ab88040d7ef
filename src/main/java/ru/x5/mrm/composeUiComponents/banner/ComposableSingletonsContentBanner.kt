package ru.x5.mrm.composeUiComponents.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding

import ru.x5.mrm.composeResources.AppTheme

/**
 * Sample ContentBanner states. Spacing comes from Arrangement.spacedBy, so the banners carry no
 * padding of their own.
 */
internal val contentBannerSample: @Composable () -> Unit = {
    val icons = AppTheme.icons
    Column(
        modifier = Modifier.background(AppTheme.colors.surface).padding(AppTheme.dimens.offset.side),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side)
    ) {
        ContentBanner(
            title = null,
            text = "Закройте чек продажи. Марка добавлена в чек на кассе №234",
            icon = icons.x24.info,
            backgroundColor = AppTheme.colors.info
        )
        ContentBanner(
            title = null,
            text = "Доступна продажа по ШК. Товар не требует проверки маркировки.",
            icon = icons.x24.checkOutlined,
            backgroundColor = AppTheme.colors.positive
        )
        // Matches the banner above except that onClosePressed is passed as null explicitly, so it
        // can be compared with the parameter's default.
        ContentBanner(
            title = null,
            text = "Доступна продажа по ШК. Товар не требует проверки маркировки.",
            icon = icons.x24.checkOutlined,
            backgroundColor = AppTheme.colors.positive,
            onClosePressed = null
        )
        // The only case with a non-null title. The embedded newline forces a line break in text.
        ContentBanner(
            title = "Заголовок",
            text = "Проведите списание и утилизируйте товар.\nМарка заблокирована ГИС.",
            icon = icons.x24.warningTriangleOutlined,
            backgroundColor = AppTheme.colors.negative
        )
    }
}
