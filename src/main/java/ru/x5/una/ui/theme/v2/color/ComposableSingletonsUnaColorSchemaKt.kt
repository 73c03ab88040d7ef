/*
 * Holds shared composable lambdas that render the UnaThemeV2 color palette as swatch lists,
 * grouped into accent, surface and background, content, status, and overlay tokens. Each
 * odd-numbered lambda lays out one group as a Column of ColorPreview calls, each given a title, a
 * list of usage notes and a color read from UnaThemeV2.colors. The even-numbered lambda after it
 * hands that Column to a Surface filled with the surface color. As top-level vals, these lambdas
 * are created once and shared by every caller, and each wrapper relies on the lambda before it
 * already being initialized, which holds because they are declared in that order.
 */
package ru.x5.una.ui.theme.v2.color

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Accent group with two swatches, the base accent and its darker shade. The colors are read inside
 * the lambda body, so they are looked up each time the lambda runs, not once when the val is
 * created.
 */
internal val `lambda-1`:@Composable()()->Unit=@Composable{ Column(){ ColorPreview(title="Accent", subtitles= listOf("Акцентный цвет", "Дополнительный цвет appbar"), color=UnaThemeV2.colors.accent); ColorPreview(title="AccentDark", subtitles= listOf("Оттенок акцентного цвета"), color=UnaThemeV2.colors.accentDark) } }

/**
 * Puts the accent Column on the theme surface color. Passing lambda-1 as content reuses that
 * shared instance instead of building a new lambda on each call.
 */
internal val `lambda-2`:@Composable()()->Unit=@Composable{ Surface(color=UnaThemeV2.colors.surface,content=`lambda-1`)
}

/**
 * Surface, appbar, modal, layered background, divider and border swatches, ten entries in all.
 * AppbarOverlay is the only entry in this group that passes a fourth positional argument, false,
 * to ColorPreview.
 */
internal val `lambda-3`:@Composable()()->Unit=@Composable{ Column(){ ColorPreview(title="Surface", subtitles= listOf("Поверхность", "Bottom sheet"), color=UnaThemeV2.colors.surface); ColorPreview(title="Appbar", subtitles= listOf("Основной цвет appbar"), color=UnaThemeV2.colors.appbar); ColorPreview(title="AppbarOverlay", subtitles= listOf("Цвет прозрачного appbar и bottombar"), color=UnaThemeV2.colors.appbarOverlay, false); ColorPreview(title="Modal", subtitles= listOf("Модальные окна", "Dropdown", "Меню"), color=UnaThemeV2.colors.modal); ColorPreview(title="BackgroundLevel0", subtitles= listOf("Фон экрана"), color=UnaThemeV2.colors.backgroundLevel0); ColorPreview(title="BackgroundLevel0Variant", subtitles= listOf("Фон экрана (альтернативный)"), color=UnaThemeV2.colors.backgroundLevel0Variant); ColorPreview(title="BackgroundLevel1", subtitles= listOf("Фон инпута", "Фон второстепенной кнопки"), color=UnaThemeV2.colors.backgroundLevel1); ColorPreview(title="BackgroundLevel2", subtitles= listOf("Фон неактивных чипсов", "Фон активного элемента нижнего таб-бара", "Фон выбранного элемента в дропдауне"), color=UnaThemeV2.colors.backgroundLevel2); ColorPreview(title="Divider", subtitles= listOf("Цвет разделителя"), color=UnaThemeV2.colors.divider); ColorPreview(title="Border", subtitles= listOf("Граница checkbox", "Граница radio", "Нижняя граница поля ввода не в фокусе"), color=UnaThemeV2.colors.border) } }

/**
 * Same Surface wrapper, here around the ten-entry surface and background group.
 */
internal val `lambda-4`:@Composable()()->Unit=@Composable{ Surface(color=UnaThemeV2.colors.surface,content=`lambda-3`)
}

/**
 * Text and icon colors. ContentWhiteSecondary alone passes false as the fourth argument, while
 * ContentWhite keeps the default.
 */
internal val `lambda-5`:@Composable()()->Unit=@Composable{ Column(){ ColorPreview(title="ContentPrimary", subtitles= listOf("Основной цвет текста/иконки"), color=UnaThemeV2.colors.contentPrimary); ColorPreview(title="ContentSecondary", subtitles= listOf("Второстепенный цвет текста/иконки", "Цвет мини-заголовков"), color=UnaThemeV2.colors.contentSecondary); ColorPreview(title="ContentTertiary", subtitles= listOf("Дополнительные элементы и подсказки", "Неактивные элементы", "Placeholders"), color=UnaThemeV2.colors.contentTertiary); ColorPreview(title="ContentWhite", subtitles= listOf("Цвет текста/иконки на темных фонах"), color=UnaThemeV2.colors.contentWhite); ColorPreview(title="ContentWhiteSecondary", subtitles= listOf("Второстепенный цвет текста/иконки на темных фонах"), color=UnaThemeV2.colors.contentWhiteSecondary, false) } }

/**
 * Surface wrapper for the content color group.
 */
internal val `lambda-6`:@Composable()()->Unit=@Composable{ Surface(color=UnaThemeV2.colors.surface,content=`lambda-5`)
}

/**
 * Status colors in four triads, Positive, Negative, Attention and Info, each a base color followed
 * by its Background and Border variants. Only the base color carries usage notes; the variants
 * pass emptyList(), so they supply no subtitles.
 */
internal val `lambda-7`:@Composable()()->Unit=@Composable{ Column(){ ColorPreview(title="Positive", subtitles= listOf("Положительные статусы", "Онлайн"), color=UnaThemeV2.colors.positive); ColorPreview(title="PositiveBackground", subtitles= emptyList(), color=UnaThemeV2.colors.positiveBackground); ColorPreview(title="PositiveBorder", subtitles= emptyList(), color=UnaThemeV2.colors.positiveBorder); ColorPreview(title="Negative", subtitles= listOf("Отрицательные статусы", "Ошибки", "Деструктивные действия", "Элементы требующие внимания"), color=UnaThemeV2.colors.negative); ColorPreview(title="NegativeBackground", subtitles= emptyList(), color=UnaThemeV2.colors.negativeBackground); ColorPreview(title="NegativeBorder", subtitles= emptyList(), color=UnaThemeV2.colors.negativeBorder); ColorPreview(title="Attention", subtitles= listOf("Предупреждения"), color=UnaThemeV2.colors.attention); ColorPreview(title="AttentionBackground", subtitles= emptyList(), color=UnaThemeV2.colors.attentionBackground); ColorPreview(title="AttentionBorder", subtitles= emptyList(), color=UnaThemeV2.colors.attentionBorder); ColorPreview(title="Info", subtitles= listOf("Информационные баннеры"), color=UnaThemeV2.colors.info); ColorPreview(title="InfoBackground", subtitles= emptyList(), color=UnaThemeV2.colors.infoBackground); ColorPreview(title="InfoBorder", subtitles= emptyList(), color=UnaThemeV2.colors.infoBorder) } }

internal val `lambda-8`:@Composable()()->Unit=@Composable{ Surface(color=UnaThemeV2.colors.surface,content=`lambda-7`)
}

/**
 * Snackbar, backdrop, dimming, highlight and ripple colors. SurfaceVariant, Scrim and
 * BlackOverlay64 pass false as the fourth argument, and the other three entries do not.
 */
internal val `lambda-9`:@Composable()()->Unit=@Composable{ Column(){ ColorPreview(title="MessageBackground", subtitles= listOf("Цвет снекбара"), color=UnaThemeV2.colors.messageBackground); ColorPreview(title="SurfaceVariant", subtitles= listOf("Цвет поверхности на фоне backdrop", "Цвет разделителя на фоне backdrop"), color=UnaThemeV2.colors.surfaceVariant, false); ColorPreview(title="Scrim", subtitles= listOf("Затемнение экрана под модальными окнами", "Затемнение экрана под bottom sheets"), color=UnaThemeV2.colors.scrim, false); ColorPreview(title="BlackOverlay64", subtitles= listOf("Цвет затемнения"), color=UnaThemeV2.colors.blackOverlay64, false); ColorPreview(title="Highlight", subtitles= listOf("Цвет фона подсветки поверхности"), color=UnaThemeV2.colors.highlight); ColorPreview(title="Ripple", subtitles= listOf("Цвет ripple-эффекта (прозрачность 15%)"), color=UnaThemeV2.colors.ripple) } }

/**
 * Surface wrapper for the overlay and feedback group.
 */
internal val `lambda-10`:@Composable()()->Unit=@Composable{ Surface(color=UnaThemeV2.colors.surface,content=`lambda-9`)
}

/**
 * Empty composable body, so invoking it emits no UI.
 */
internal val `lambda-11`:@Composable()()->Unit=@Composable{ }
