package ru.x5.una.kmp.ui.theme.color

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * Paints the theme surface colour behind AccentColumn, so each swatch is seen against that surface
 * and not against whatever lies underneath. Every group below uses the same wrapper.
 */
@Composable
internal fun AccentSurface() {
    Surface(color = UnaTheme.colors.surface) { AccentColumn() }
}

/**
 * Arrangement.Top and Alignment.Start are Column's defaults, so swatches stack from the top-left
 * in call order. Reordering the calls reorders the preview.
 */
@Composable
internal fun AccentColumn() = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    ColorPreview(
        name = "Accent",
        description = listOf(
            "Акцентный цвет",
            "Дополнительный цвет appbar"
        ),
        color = UnaTheme.colors.accent
    )

    ColorPreview(
        name = "AccentDark",
        description = listOf(
            "Оттенок акцентного цвета"
        ),
        color = UnaTheme.colors.accentDark
    )
}

@Composable
internal fun SurfaceSurface() {
    Surface(color = UnaTheme.colors.surface) { SurfaceColumn() }
}

@Composable
internal fun SurfaceColumn() = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    ColorPreview(
        name = "Surface",
        description = listOf(
            "Поверхность",
            "Bottom sheet"
        ),
        color = UnaTheme.colors.surface
    )

    ColorPreview(
        name = "Appbar",
        description = listOf(
            "Основной цвет appbar"
        ),
        color = UnaTheme.colors.appbar
    )

    ColorPreview(
        name = "AppbarOverlay",
        description = listOf(
            "Цвет прозрачного appbar и bottombar"
        ),
        color = UnaTheme.colors.appbarOverlay,
        false
    )

    ColorPreview(
        name = "Modal",
        description = listOf(
            "Модальные окна",
            "Dropdown",
            "Меню"
        ),
        color = UnaTheme.colors.modal
    )

    ColorPreview(
        name = "BackgroundLevel0",
        description = listOf(
            "Фон экрана"
        ),
        color = UnaTheme.colors.backgroundLevel0
    )

    ColorPreview(
        name = "BackgroundLevel0Variant",
        description = listOf(
            "Фон экрана (альтернативный)"
        ),
        color = UnaTheme.colors.backgroundLevel0Variant
    )

    ColorPreview(
        name = "BackgroundLevel1",
        description = listOf(
            "Фон инпута",
            "Фон второстепенной кнопки"
        ),
        color = UnaTheme.colors.backgroundLevel1
    )

    ColorPreview(
        name = "BackgroundLevel2",
        description = listOf(
            "Фон неактивных чипсов",
            "Фон активного элемента нижнего таб-бара",
            "Фон выбранного элемента в дропдауне"
        ),
        color = UnaTheme.colors.backgroundLevel2
    )

    ColorPreview(
        name = "Divider",
        description = listOf(
            "Цвет разделителя"
        ),
        color = UnaTheme.colors.divider
    )

    ColorPreview(
        name = "Border",
        description = listOf(
            "Граница checkbox",
            "Граница radio",
            "Нижняя граница поля ввода не в фокусе"
        ),
        color = UnaTheme.colors.border
    )
}

@Composable
internal fun ContentSurface() {
    Surface(color = UnaTheme.colors.surface) { ContentColumn() }
}

@Composable
internal fun ContentColumn() = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    ColorPreview(
        name = "ContentPrimary",
        description = listOf(
            "Основной цвет текста/иконки"
        ),
        color = UnaTheme.colors.contentPrimary
    )

    ColorPreview(
        name = "ContentSecondary",
        description = listOf(
            "Второстепенный цвет текста/иконки",
            "Цвет мини-заголовков"
        ),
        color = UnaTheme.colors.contentSecondary
    )

    ColorPreview(
        name = "ContentTertiary",
        description = listOf(
            "Дополнительные элементы и подсказки",
            "Неактивные элементы",
            "Placeholders"
        ),
        color = UnaTheme.colors.contentTertiary
    )

    ColorPreview(
        name = "ContentWhite",
        description = listOf(
            "Цвет текста/иконки на темных фонах"
        ),
        color = UnaTheme.colors.contentWhite
    )

    ColorPreview(
        name = "ContentWhiteSecondary",
        description = listOf(
            "Второстепенный цвет текста/иконки на темных фонах"
        ),
        color = UnaTheme.colors.contentWhiteSecondary,
        false
    )
}

@Composable
internal fun StatusSurface() {
    Surface(color = UnaTheme.colors.surface) { StatusColumn() }
}

@Composable
internal fun StatusColumn() = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    ColorPreview(
        name = "Positive",
        description = listOf(
            "Положительные статусы",
            "Онлайн"
        ),
        color = UnaTheme.colors.positive
    )

    // An empty list gives this swatch no description lines. Every Background and Border variant of
    // a status colour is passed one.
    ColorPreview(
        name = "PositiveBackground",
        description = emptyList(),
        color = UnaTheme.colors.positiveBackground
    )

    ColorPreview(
        name = "PositiveBorder",
        description = emptyList(),
        color = UnaTheme.colors.positiveBorder
    )

    ColorPreview(
        name = "Negative",
        description = listOf(
            "Отрицательные статусы",
            "Ошибки",
            "Деструктивные действия",
            "Элементы требующие внимания"
        ),
        color = UnaTheme.colors.negative
    )

    ColorPreview(
        name = "NegativeBackground",
        description = emptyList(),
        color = UnaTheme.colors.negativeBackground
    )

    ColorPreview(
        name = "NegativeBorder",
        description = emptyList(),
        color = UnaTheme.colors.negativeBorder
    )

    ColorPreview(
        name = "Attention",
        description = listOf(
            "Предупреждения"
        ),
        color = UnaTheme.colors.attention
    )

    ColorPreview(
        name = "AttentionBackground",
        description = emptyList(),
        color = UnaTheme.colors.attentionBackground
    )

    ColorPreview(
        name = "AttentionBorder",
        description = emptyList(),
        color = UnaTheme.colors.attentionBorder
    )

    ColorPreview(
        name = "Info",
        description = listOf(
            "Информационные баннеры"
        ),
        color = UnaTheme.colors.info
    )

    ColorPreview(
        name = "InfoBackground",
        description = emptyList(),
        color = UnaTheme.colors.infoBackground
    )

    ColorPreview(
        name = "InfoBorder",
        description = emptyList(),
        color = UnaTheme.colors.infoBorder
    )
}

@Composable
internal fun OverlaySurface() {
    Surface(color = UnaTheme.colors.surface) { OverlayColumn() }
}

@Composable
internal fun OverlayColumn() = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    ColorPreview(
        name = "MessageBackground",
        description = listOf(
            "Цвет снекбара"
        ),
        color = UnaTheme.colors.messageBackground
    )

    // Passes the positional false, as Scrim and BlackOverlay64 below also do.
    ColorPreview(
        name = "SurfaceVariant",
        description = listOf(
            "Цвет поверхности на фоне backdrop",
            "Цвет разделителя на фоне backdrop"
        ),
        color = UnaTheme.colors.surfaceVariant,
        false
    )

    ColorPreview(
        name = "Scrim",
        description = listOf(
            "Затемнение экрана под модальными окнами",
            "Затемнение экрана под bottom sheets"
        ),
        color = UnaTheme.colors.scrim,
        false
    )

    ColorPreview(
        name = "BlackOverlay64",
        description = listOf(
            "Цвет затемнения"
        ),
        color = UnaTheme.colors.blackOverlay64,
        false
    )

    ColorPreview(
        name = "Highlight",
        description = listOf(
            "Цвет фона подсветки поверхности"
        ),
        color = UnaTheme.colors.highlight
    )

    ColorPreview(
        name = "Ripple",
        description = listOf(
            "Цвет ripple-эффекта (прозрачность 15%)"
        ),
        color = UnaTheme.colors.ripple
    )
}

/**
 * Composes nothing, because the body is just Unit.
 */
@Composable
internal fun EmptySurface() = Unit
