package ru.x5.una.ui.theme.v2.color

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import ru.x5.una.ui.theme.v2.UnaThemeV2

internal val `lambda-1`:@Composable()()->Unit=@Composable{ Column(){ ColorPreview(name="Accent", usage= listOf("Акцентный цвет", "Дополнительный цвет appbar"), color=UnaThemeV2.colors.accent); ColorPreview(name="AccentDark", usage= listOf("Оттенок акцентного цвета"), color=UnaThemeV2.colors.accentDark) } }

/**
 * Each even-numbered value wraps the Column before it in a Surface, so every swatch is drawn over
 * colors.surface. A swatch equal to that colour, such as Surface, blends into the background.
 */
internal val `lambda-2`:@Composable()()->Unit=@Composable{ Surface(color=UnaThemeV2.colors.surface,content=`lambda-1`)
}

/**
 * AppbarOverlay passes false as the fourth argument, while every other entry here takes the
 * default.
 */
internal val `lambda-3`:@Composable()()->Unit=@Composable{ Column(){ ColorPreview(name="Surface", usage= listOf("Поверхность", "Bottom sheet"), color=UnaThemeV2.colors.surface); ColorPreview(name="Appbar", usage= listOf("Основной цвет appbar"), color=UnaThemeV2.colors.appbar); ColorPreview(name="AppbarOverlay", usage= listOf("Цвет прозрачного appbar и bottombar"), color=UnaThemeV2.colors.appbarOverlay, false); ColorPreview(name="Modal", usage= listOf("Модальные окна", "Dropdown", "Меню"), color=UnaThemeV2.colors.modal); ColorPreview(name="BackgroundLevel0", usage= listOf("Фон экрана"), color=UnaThemeV2.colors.backgroundLevel0); ColorPreview(name="BackgroundLevel0Variant", usage= listOf("Фон экрана (альтернативный)"), color=UnaThemeV2.colors.backgroundLevel0Variant); ColorPreview(name="BackgroundLevel1", usage= listOf("Фон инпута", "Фон второстепенной кнопки"), color=UnaThemeV2.colors.backgroundLevel1); ColorPreview(name="BackgroundLevel2", usage= listOf("Фон неактивных чипсов", "Фон активного элемента нижнего таб-бара", "Фон выбранного элемента в дропдауне"), color=UnaThemeV2.colors.backgroundLevel2); ColorPreview(name="Divider", usage= listOf("Цвет разделителя"), color=UnaThemeV2.colors.divider); ColorPreview(name="Border", usage= listOf("Граница checkbox", "Граница radio", "Нижняя граница поля ввода не в фокусе"), color=UnaThemeV2.colors.border) } }

internal val `lambda-4`:@Composable()()->Unit=@Composable{ Surface(color=UnaThemeV2.colors.surface,content=`lambda-3`)
}

/**
 * ContentWhiteSecondary passes false as the fourth argument, and the other content colours use the
 * default.
 */
internal val `lambda-5`:@Composable()()->Unit=@Composable{ Column(){ ColorPreview(name="ContentPrimary", usage= listOf("Основной цвет текста/иконки"), color=UnaThemeV2.colors.contentPrimary); ColorPreview(name="ContentSecondary", usage= listOf("Второстепенный цвет текста/иконки", "Цвет мини-заголовков"), color=UnaThemeV2.colors.contentSecondary); ColorPreview(name="ContentTertiary", usage= listOf("Дополнительные элементы и подсказки", "Неактивные элементы", "Placeholders"), color=UnaThemeV2.colors.contentTertiary); ColorPreview(name="ContentWhite", usage= listOf("Цвет текста/иконки на темных фонах"), color=UnaThemeV2.colors.contentWhite); ColorPreview(name="ContentWhiteSecondary", usage= listOf("Второстепенный цвет текста/иконки на темных фонах"), color=UnaThemeV2.colors.contentWhiteSecondary, false) } }

internal val `lambda-6`:@Composable()()->Unit=@Composable{ Surface(color=UnaThemeV2.colors.surface,content=`lambda-5`)
}

/**
 * The Background and Border variants pass an empty usage list, so their rows show only the name
 * and swatch.
 */
internal val `lambda-7`:@Composable()()->Unit=@Composable{ Column(){ ColorPreview(name="Positive", usage= listOf("Положительные статусы", "Онлайн"), color=UnaThemeV2.colors.positive); ColorPreview(name="PositiveBackground", usage= emptyList(), color=UnaThemeV2.colors.positiveBackground); ColorPreview(name="PositiveBorder", usage= emptyList(), color=UnaThemeV2.colors.positiveBorder); ColorPreview(name="Negative", usage= listOf("Отрицательные статусы", "Ошибки", "Деструктивные действия", "Элементы требующие внимания"), color=UnaThemeV2.colors.negative); ColorPreview(name="NegativeBackground", usage= emptyList(), color=UnaThemeV2.colors.negativeBackground); ColorPreview(name="NegativeBorder", usage= emptyList(), color=UnaThemeV2.colors.negativeBorder); ColorPreview(name="Attention", usage= listOf("Предупреждения"), color=UnaThemeV2.colors.attention); ColorPreview(name="AttentionBackground", usage= emptyList(), color=UnaThemeV2.colors.attentionBackground); ColorPreview(name="AttentionBorder", usage= emptyList(), color=UnaThemeV2.colors.attentionBorder); ColorPreview(name="Info", usage= listOf("Информационные баннеры"), color=UnaThemeV2.colors.info); ColorPreview(name="InfoBackground", usage= emptyList(), color=UnaThemeV2.colors.infoBackground); ColorPreview(name="InfoBorder", usage= emptyList(), color=UnaThemeV2.colors.infoBorder) } }

internal val `lambda-8`:@Composable()()->Unit=@Composable{ Surface(color=UnaThemeV2.colors.surface,content=`lambda-7`)
}

/**
 * SurfaceVariant, Scrim and BlackOverlay64 pass false as the fourth argument, and the other
 * entries use the default.
 */
internal val `lambda-9`:@Composable()()->Unit=@Composable{ Column(){ ColorPreview(name="MessageBackground", usage= listOf("Цвет снекбара"), color=UnaThemeV2.colors.messageBackground); ColorPreview(name="SurfaceVariant", usage= listOf("Цвет поверхности на фоне backdrop", "Цвет разделителя на фоне backdrop"), color=UnaThemeV2.colors.surfaceVariant, false); ColorPreview(name="Scrim", usage= listOf("Затемнение экрана под модальными окнами", "Затемнение экрана под bottom sheets"), color=UnaThemeV2.colors.scrim, false); ColorPreview(name="BlackOverlay64", usage= listOf("Цвет затемнения"), color=UnaThemeV2.colors.blackOverlay64, false); ColorPreview(name="Highlight", usage= listOf("Цвет фона подсветки поверхности"), color=UnaThemeV2.colors.highlight); ColorPreview(name="Ripple", usage= listOf("Цвет ripple-эффекта (прозрачность 15%)"), color=UnaThemeV2.colors.ripple) } }

internal val `lambda-10`:@Composable()()->Unit=@Composable{ Surface(color=UnaThemeV2.colors.surface,content=`lambda-9`)
}

/**
 * This lambda has an empty body and emits nothing when invoked.
 */
internal val `lambda-11`:@Composable()()->Unit=@Composable{ }
