package ru.x5.dalnetra.aura.common.ui.ds.components.banner

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.theme.PreviewHaloTheme

/**
 * UI-компонент "Негативный информационный баннер"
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
fun HaloNegativeBanner(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    colors: HaloBannerColors = HaloNegativeBannerDefaults.colors(),
    leadingContent: @Composable (() -> Unit)? = { DefaultLeadingContent() },
    trailingContent: (@Composable (() -> Unit))? = null,
    actions: (@Composable (FlowRowScope.() -> Unit))? = null,
) {
    // Every argument is passed through unchanged, so this banner differs from the positive one
    // only in its default colors. Change the look of this variant in HaloNegativeBannerDefaults.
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

// Превью слепков параметров HaloNegativeBanner
@Composable
@PreviewHaloTheme
private fun HaloNegativeBannerPreview() {
    HaloThemeFlowColumnPreview {
        // Minimal form with the default leading content, no trailing content and no actions.
        HaloNegativeBanner(
            title = "12 345,60 ₽",
            description = "В ближайшее время будет списано всего 500 ₽",
        )

        // Same text with one action, so the actions area is shown as well.
        HaloNegativeBanner(
            title = "12 345,60 ₽",
            description = "В ближайшее время будет списано всего 500 ₽",
            actions = {
                BannerTextButton(text = "Отмеить просроченным")
            }
        )
    }
}

// Превью нескольких баннеров
@Composable
@PreviewHaloTheme
private fun MultipleBannersPreview() {
    // A private top-level function is visible only in its own file, so the same name can also be
    // used in the positive banner file.
    HaloBannerPreview()
}
