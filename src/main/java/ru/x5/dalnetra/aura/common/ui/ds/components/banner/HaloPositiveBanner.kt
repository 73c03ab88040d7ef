package ru.x5.dalnetra.aura.common.ui.ds.components.banner

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.PreviewHaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloIconButton
import ru.x5.dalnetra.aura.common.ui.ds.components.icon.HaloIcon
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Close

/**
 * UI-компонент "Позитивный информационный баннер"
 *
 * @param title Заголовок баннера
 * @param description Описание баннера
 * @param modifier Стандартный модификатор
 * @param leadingContent Контент слева
 * @param colors Набор цветов баннера
 * @param trailingContent Контент справа
 * @param actions Контент с действиями внизу, горизонтально перетекающий
 */
@Composable
fun HaloPositiveBanner(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    colors: HaloBannerColors = HaloPositiveBannerDefaults.colors(),
    leadingContent: @Composable (() -> Unit)? = { DefaultLeadingContent() },
    trailingContent: (@Composable (() -> Unit))? = null,
    actions: (@Composable (FlowRowScope.() -> Unit))? = null,
) {
    // Every argument is passed through unchanged, so the default colors are the only thing that
    // separates this banner from the negative one.
    BasicBanner(
        title = title,
        description = description,
        colors = colors,
        modifier = modifier,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        actions = actions,
    )
}

// Превью слепков параметров HaloPositiveBanner
@Composable
@PreviewHaloTheme
private fun HaloPositiveBannerPreview() {
    HaloThemeFlowColumnPreview {
        // Minimal form with the default leading content, no trailing content and no actions.
        HaloPositiveBanner(
            title = "Добавьте Dalnetra в интерфейс",
            description = "Чтобы иметь возможность контролировать сервис еще и голосом",
        )

        // Shows the fullest configuration. The close button's empty onClick means it does nothing
        // in the preview.

        HaloPositiveBanner(
            title = "Добавьте Dalnetra в интерфейс",
            description = "Чтобы иметь возможность контролировать сервис еще и голосом",
            actions = {
                BannerTextButton(
                    text = "Настроить",
                )
                BannerTextButton(text = "Отмеить просроченным")
            },
            trailingContent = { HaloIconButton(onClick = { }) { HaloIcon(HaloIcons.X16.Close) } },
        )
    }
}

// Превью нескольких баннеров
@Composable
@PreviewHaloTheme
private fun MultipleBannersPreview() {
    // This shares its name with the negative banner's preview, which is allowed because each is
    // private to its file.
    HaloBannerPreview()
}
