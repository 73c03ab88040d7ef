/*
 * Renders panels of the UnaTheme color palette, one pair of composables per group: accent,
 * surface, content, status and overlay colors. Each *Surface function paints a Material3 Surface
 * in UnaTheme.colors.surface and places its matching *Column inside, so every swatch is seen
 * against the same background. The columns read each color from UnaTheme.colors while composing,
 * so they show whatever palette that resolves to where they are placed. Every swatch goes through
 * ColorPreview with a title, a list of usage notes and the color itself, and EmptySurface is a
 * panel that draws nothing.
 */
package ru.x5.una.kmp.ui.theme.color

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * Uses the theme's surface color, not the accent color, as the panel background, so the accent
 * swatches sit on the same neutral ground as every other group.
 */
@Composable
internal fun AccentSurface() {
    Surface(color = UnaTheme.colors.surface) { AccentColumn() }
}

/**
 * Arrangement.Top with Alignment.Start matches Column's own defaults, stacking swatches from the
 * top-left in call order, so the order of ColorPreview calls here is the order seen on screen.
 */
@Composable
internal fun AccentColumn() = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    ColorPreview(
        title = "Accent",
        subtitles = listOf(
            "Акцентный цвет",
            "Дополнительный цвет appbar"
        ),
        color = UnaTheme.colors.accent
    )

    ColorPreview(
        title = "AccentDark",
        subtitles = listOf(
            "Оттенок акцентного цвета"
        ),
        color = UnaTheme.colors.accentDark
    )
}

@Composable
internal fun SurfaceSurface() {
    Surface(color = UnaTheme.colors.surface) { SurfaceColumn() }
}

/**
 * The first swatch here shows UnaTheme.colors.surface on a panel that SurfaceSurface fills with
 * that very same color.
 */
@Composable
internal fun SurfaceColumn() = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    ColorPreview(
        title = "Surface",
        subtitles = listOf(
            "Поверхность",
            "Bottom sheet"
        ),
        color = UnaTheme.colors.surface
    )

    ColorPreview(
        title = "Appbar",
        subtitles = listOf(
            "Основной цвет appbar"
        ),
        color = UnaTheme.colors.appbar
    )

    // The trailing false is a positional argument after named ones. Kotlin accepts this only
    // because title, subtitles and color sit in ColorPreview's first three parameter positions, so
    // false fills the fourth. Reordering the named arguments above it would stop this compiling.
    // Calls that leave it out get whatever ColorPreview does without that argument.
    ColorPreview(
        title = "AppbarOverlay",
        subtitles = listOf(
            "Цвет прозрачного appbar и bottombar"
        ),
        color = UnaTheme.colors.appbarOverlay,
        false
    )

    ColorPreview(
        title = "Modal",
        subtitles = listOf(
            "Модальные окна",
            "Dropdown",
            "Меню"
        ),
        color = UnaTheme.colors.modal
    )

    ColorPreview(
        title = "BackgroundLevel0",
        subtitles = listOf(
            "Фон экрана"
        ),
        color = UnaTheme.colors.backgroundLevel0
    )

    ColorPreview(
        title = "BackgroundLevel0Variant",
        subtitles = listOf(
            "Фон экрана (альтернативный)"
        ),
        color = UnaTheme.colors.backgroundLevel0Variant
    )

    ColorPreview(
        title = "BackgroundLevel1",
        subtitles = listOf(
            "Фон инпута",
            "Фон второстепенной кнопки"
        ),
        color = UnaTheme.colors.backgroundLevel1
    )

    ColorPreview(
        title = "BackgroundLevel2",
        subtitles = listOf(
            "Фон неактивных чипсов",
            "Фон активного элемента нижнего таб-бара",
            "Фон выбранного элемента в дропдауне"
        ),
        color = UnaTheme.colors.backgroundLevel2
    )

    ColorPreview(
        title = "Divider",
        subtitles = listOf(
            "Цвет разделителя"
        ),
        color = UnaTheme.colors.divider
    )

    ColorPreview(
        title = "Border",
        subtitles = listOf(
            "Граница checkbox",
            "Граница radio",
            "Нижняя граница поля ввода не в фокусе"
        ),
        color = UnaTheme.colors.border
    )
}

/**
 * Same wrapping as the other panels: the surface color is the background, and the content colors
 * are drawn inside it by ContentColumn.
 */
@Composable
internal fun ContentSurface() {
    Surface(color = UnaTheme.colors.surface) { ContentColumn() }
}

/**
 * ContentWhite and ContentWhiteSecondary are described as colors for dark backgrounds, yet here
 * they are previewed on the same surface panel as the other content colors.
 */
@Composable
internal fun ContentColumn() = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    ColorPreview(
        title = "ContentPrimary",
        subtitles = listOf(
            "Основной цвет текста/иконки"
        ),
        color = UnaTheme.colors.contentPrimary
    )

    ColorPreview(
        title = "ContentSecondary",
        subtitles = listOf(
            "Второстепенный цвет текста/иконки",
            "Цвет мини-заголовков"
        ),
        color = UnaTheme.colors.contentSecondary
    )

    ColorPreview(
        title = "ContentTertiary",
        subtitles = listOf(
            "Дополнительные элементы и подсказки",
            "Неактивные элементы",
            "Placeholders"
        ),
        color = UnaTheme.colors.contentTertiary
    )

    ColorPreview(
        title = "ContentWhite",
        subtitles = listOf(
            "Цвет текста/иконки на темных фонах"
        ),
        color = UnaTheme.colors.contentWhite
    )

    // As with AppbarOverlay, the positional false goes to ColorPreview's fourth parameter; of the
    // content colors only this swatch passes it.
    ColorPreview(
        title = "ContentWhiteSecondary",
        subtitles = listOf(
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

/**
 * Each status family (positive, negative, attention, info) is laid out as the main color followed
 * by its Background and Border variants, and only the main color carries usage notes.
 */
@Composable
internal fun StatusColumn() = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    ColorPreview(
        title = "Positive",
        subtitles = listOf(
            "Положительные статусы",
            "Онлайн"
        ),
        color = UnaTheme.colors.positive
    )

    // Variants pass an explicit emptyList() rather than leaving subtitles out, so every
    // ColorPreview call in this file supplies a list, which may be empty.
    ColorPreview(
        title = "PositiveBackground",
        subtitles = emptyList(),
        color = UnaTheme.colors.positiveBackground
    )

    ColorPreview(
        title = "PositiveBorder",
        subtitles = emptyList(),
        color = UnaTheme.colors.positiveBorder
    )

    ColorPreview(
        title = "Negative",
        subtitles = listOf(
            "Отрицательные статусы",
            "Ошибки",
            "Деструктивные действия",
            "Элементы требующие внимания"
        ),
        color = UnaTheme.colors.negative
    )

    ColorPreview(
        title = "NegativeBackground",
        subtitles = emptyList(),
        color = UnaTheme.colors.negativeBackground
    )

    ColorPreview(
        title = "NegativeBorder",
        subtitles = emptyList(),
        color = UnaTheme.colors.negativeBorder
    )

    ColorPreview(
        title = "Attention",
        subtitles = listOf(
            "Предупреждения"
        ),
        color = UnaTheme.colors.attention
    )

    ColorPreview(
        title = "AttentionBackground",
        subtitles = emptyList(),
        color = UnaTheme.colors.attentionBackground
    )

    ColorPreview(
        title = "AttentionBorder",
        subtitles = emptyList(),
        color = UnaTheme.colors.attentionBorder
    )

    ColorPreview(
        title = "Info",
        subtitles = listOf(
            "Информационные баннеры"
        ),
        color = UnaTheme.colors.info
    )

    ColorPreview(
        title = "InfoBackground",
        subtitles = emptyList(),
        color = UnaTheme.colors.infoBackground
    )

    ColorPreview(
        title = "InfoBorder",
        subtitles = emptyList(),
        color = UnaTheme.colors.infoBorder
    )
}

@Composable
internal fun OverlaySurface() {
    Surface(color = UnaTheme.colors.surface) { OverlayColumn() }
}

/**
 * Three of the six swatches here (SurfaceVariant, Scrim and BlackOverlay64) pass the positional
 * false; MessageBackground, Highlight and Ripple leave it out.
 */
@Composable
internal fun OverlayColumn() = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    ColorPreview(
        title = "MessageBackground",
        subtitles = listOf(
            "Цвет снекбара"
        ),
        color = UnaTheme.colors.messageBackground
    )

    ColorPreview(
        title = "SurfaceVariant",
        subtitles = listOf(
            "Цвет поверхности на фоне backdrop",
            "Цвет разделителя на фоне backdrop"
        ),
        color = UnaTheme.colors.surfaceVariant,
        false
    )

    ColorPreview(
        title = "Scrim",
        subtitles = listOf(
            "Затемнение экрана под модальными окнами",
            "Затемнение экрана под bottom sheets"
        ),
        color = UnaTheme.colors.scrim,
        false
    )

    ColorPreview(
        title = "BlackOverlay64",
        subtitles = listOf(
            "Цвет затемнения"
        ),
        color = UnaTheme.colors.blackOverlay64,
        false
    )

    ColorPreview(
        title = "Highlight",
        subtitles = listOf(
            "Цвет фона подсветки поверхности"
        ),
        color = UnaTheme.colors.highlight
    )

    // The 15% opacity in the note is only text; this call passes UnaTheme.colors.ripple unchanged
    // and applies no alpha of its own.
    ColorPreview(
        title = "Ripple",
        subtitles = listOf(
            "Цвет ripple-эффекта (прозрачность 15%)"
        ),
        color = UnaTheme.colors.ripple
    )
}

/**
 * Expression body returning Unit: it takes no parameters and emits no layout, so composing it
 * leaves an empty slot with no Surface or background.
 */
@Composable
internal fun EmptySurface() = Unit
