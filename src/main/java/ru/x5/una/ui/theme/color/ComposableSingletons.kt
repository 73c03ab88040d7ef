/*
 * Holds ready-made composable lambdas that lay out swatches of the UnaTheme palette for preview.
 * Each content lambda builds a Column of ColorPreview calls, each with a display name, a list of
 * usage labels and a colour read from UnaTheme.colors. A paired wrapper lambda hands that column
 * to a Surface as its content. The colours are read when the lambda composes, so they follow
 * whichever UnaTheme values the surrounding composition supplies.
 */
package ru.x5.una.ui.theme.color

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import ru.x5.una.ui.theme.UnaTheme

/**
 * Properties of a Kotlin object are initialised top to bottom, so every wrapper must stay below
 * the content lambda it references; moving a wrapper above its content would make it capture a
 * null value.
 */
internal object ComposableSingletons {
  // Preview contents for the colour scheme groups, each shown on a surface-coloured Surface
  public object UnaColorSchemaLambdas {
    /**
     * Accent group with two entries, accent and accentDark, each named and given its usage labels.
     */
    internal val `lambda$_2085206520`: @Composable () -> Unit = {
      Column {
        ColorPreview("Accent", listOf("Акцентный цвет", "Дополнительный цвет appbar"), UnaTheme.colors.accent)
        ColorPreview("AccentDark", listOf("Оттенок акцентного цвета"), UnaTheme.colors.accentDark)
      }
    }

    /**
     * Wraps the accent column on a surface-coloured Surface; it needs `lambda$_2085206520` to be
     * declared above it.
     */
    internal val `lambda$1190429613`: @Composable () -> Unit = {
      Surface(color = UnaTheme.colors.surface, content = `lambda$_2085206520`)
    }

    /**
     * Surface and background group with nine entries running from surface to border.
     */
    internal val `lambda$_252607199`: @Composable () -> Unit = {
      Column {
        ColorPreview("Surface", listOf("Поверхность", "Bottom sheet"), UnaTheme.colors.surface)
        ColorPreview("Appbar", listOf("Основной цвет appbar"), UnaTheme.colors.appbar)
        // AppbarOverlay is the only entry in this group that passes false as the fourth
        // ColorPreview argument; the rest use its default.
        ColorPreview("AppbarOverlay", listOf("Цвет прозрачного appbar и bottombar"), UnaTheme.colors.appbarOverlay, false)
        ColorPreview("Modal", listOf("Модальные окна", "Dropdown", "Меню"), UnaTheme.colors.modal)
        ColorPreview("BackgroundLevel0", listOf("Фон экрана"), UnaTheme.colors.backgroundLevel0)
        ColorPreview("BackgroundLevel1", listOf("Фон инпута", "Фон второстепенной кнопки"), UnaTheme.colors.backgroundLevel1)
        ColorPreview("BackgroundLevel2", listOf("Фон неактивных чипсов", "Фон активного элемента нижнего таб-бара", "Фон выбранного элемента в дропдауне"), UnaTheme.colors.backgroundLevel2)
        ColorPreview("Divider", listOf("Цвет разделителя"), UnaTheme.colors.divider)
        ColorPreview("Border", listOf("Граница checkbox", "Граница radio", "Нижняя граница поля ввода не в фокусе"), UnaTheme.colors.border)
      }
    }

    /**
     * Wraps the surface and background column; it depends on `lambda$_252607199` being initialised
     * first.
     */
    internal val `lambda$_1451431930`: @Composable () -> Unit = {
      Surface(color = UnaTheme.colors.surface, content = `lambda$_252607199`)
    }

    /**
     * Content colour group with five entries; only ContentWhiteSecondary passes false as the extra
     * argument.
     */
    internal val `lambda$671953537`: @Composable () -> Unit = {
      Column {
        ColorPreview("ContentPrimary", listOf("Основной цвет текста/иконки"), UnaTheme.colors.contentPrimary)
        ColorPreview("ContentSecondary", listOf("Второстепенный цвет текста/иконки", "Цвет мини-заголовков"), UnaTheme.colors.contentSecondary)
        ColorPreview("ContentTertiary", listOf("Дополнительные элементы и подсказки", "Неактивные элементы", "Placeholders"), UnaTheme.colors.contentTertiary)
        ColorPreview("ContentWhite", listOf("Цвет текста/иконки на темных фонах"), UnaTheme.colors.contentWhite)
        ColorPreview("ContentWhiteSecondary", listOf("Второстепенный цвет текста/иконки на темных фонах"), UnaTheme.colors.contentWhiteSecondary, false)
      }
    }

    /**
     * Wraps the content colour column; it needs `lambda$671953537` declared above it.
     */
    internal val `lambda$_862541444`: @Composable () -> Unit = {
      Surface(color = UnaTheme.colors.surface, content = `lambda$671953537`)
    }

    /**
     * Status colour group with four entries: positive, negative, attention and info. None of them
     * passes the extra argument.
     */
    internal val `lambda$168824288`: @Composable () -> Unit = {
      Column {
        ColorPreview("Positive", listOf("Положительные статусы", "Онлайн"), UnaTheme.colors.positive)
        ColorPreview("Negative", listOf("Отрицательные статусы", "Ошибки", "Деструктивные действия", "Элементы требующие внимания"), UnaTheme.colors.negative)
        ColorPreview("Attention", listOf("Предупреждения"), UnaTheme.colors.attention)
        ColorPreview("Info", listOf("Информационные баннеры"), UnaTheme.colors.info)
      }
    }

    /**
     * Wraps the status column; it depends on `lambda$168824288` being initialised earlier.
     */
    internal val `lambda$_850506875`: @Composable () -> Unit = {
      Surface(color = UnaTheme.colors.surface, content = `lambda$168824288`)
    }

    /**
     * Miscellaneous group with seven entries. SurfaceVariant, Scrim and BlackOverlay64 pass false
     * as the extra argument, and the other four do not.
     */
    internal val `lambda$_364881654`: @Composable () -> Unit = {
      Column {
        ColorPreview("MessageBackground", listOf("Цвет снекбара"), UnaTheme.colors.messageBackground)
        ColorPreview("BackgroundVariant", listOf("Цвет фона backdrop", "Цвет примененных чипсов"), UnaTheme.colors.backgroundVariant)
        ColorPreview("SurfaceVariant", listOf("Цвет поверхности на фоне backdrop", "Цвет разделителя на фоне backdrop"), UnaTheme.colors.surfaceVariant, false)
        ColorPreview("Scrim", listOf("Затемнение экрана под модальными окнами", "Затемнение экрана под bottom sheets"), UnaTheme.colors.scrim, false)
        ColorPreview("BlackOverlay64", listOf("Цвет затемнения"), UnaTheme.colors.blackOverlay64, false)
        ColorPreview("Highlight", listOf("Цвет фона подсветки поверхности"), UnaTheme.colors.highlight)
        ColorPreview("Ripple", listOf("Цвет ripple-эффекта (прозрачность 15%)"), UnaTheme.colors.ripple)
      }
    }

    /**
     * Wraps the miscellaneous column; it needs `lambda$_364881654` declared above it.
     */
    internal val `lambda$1126257349`: @Composable () -> Unit = {
      Surface(color = UnaTheme.colors.surface, content = `lambda$_364881654`)
    }

    /**
     * Body is empty, so invoking this lambda emits no UI.
     */
    internal val `lambda$_2133944562`: @Composable () -> Unit = {
    }
  }
}
