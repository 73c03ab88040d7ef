/*
 * Holds composable lambdas that each draw a titled group of palette swatches for the app's color
 * theme. Every non-empty lambda has the same shape: a Surface filled with the theme's surface
 * color, a Column inside it, and one ColorPreview call per palette entry. Each call passes a
 * display name, a list of usage descriptions and a color read from AppTheme.colors. Colors are
 * read when the lambda composes, so each group shows whatever AppTheme provides in the calling
 * composition. The lambdas share no state and can be invoked in any order from composable code.
 */
package ru.x5.mrm.composeResources.color

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme

// Shared composable lambdas that render the app color palette previews.
object ComposableSingletons {
    /**
     * Being internal, these lambdas are visible only inside this module. Being held in an object,
     * each one is created once, on first access to the object, and every caller reuses that same
     * instance.
     */
    internal object AppColorsKt {
        /**
         * Composes no UI at all, so invoking it adds nothing to the layout while still filling a
         * composable slot.
         */
        val emptyPreview = @Composable {  }

        /**
         * Groups the two accent entries. Each desc list is passed as given, one string per usage
         * of the color.
         */
        val accentPreview =
            @Composable {
                // The surface color is the shared backdrop for every group, so each swatch is seen
                // against the same background whichever group is shown.
                Surface(color = AppTheme.colors.surface) {
                    // Column stacks the swatches vertically in call order, so reordering these
                    // calls reorders the rows on screen.
                    Column {
                        ColorPreview(
                            name = "Accent",
                            desc = listOf(
                                "Акцентный цвет",
                                "Дополнительный цвет appbar",
                            ),
                            color = AppTheme.colors.accent,
                        )
                        ColorPreview(
                            name = "AccentDark",
                            desc = listOf("Оттенок акцентного цвета"),
                            color = AppTheme.colors.accentDark,
                        )
                    }
                }
            }

        /**
         * Largest group, with eight rows: surface, appbar, modal, the three background levels,
         * divider and border, in that order.
         */
        val surfacePreview =
            @Composable {
                // The first swatch in this group is the surface color itself, the same color as
                // this container's fill, so that row's swatch matches its backdrop.
                Surface(color = AppTheme.colors.surface) {
                    Column {
                        ColorPreview(
                            name = "Surface",
                            desc = listOf("Поверхность", "Bottom sheet"),
                            color = AppTheme.colors.surface,
                        )
                        ColorPreview(
                            name = "Appbar",
                            desc = listOf("Основной цвет appbar"),
                            color = AppTheme.colors.appbar,
                        )
                        ColorPreview(
                            name = "Modal",
                            desc = listOf("Модальные окна", "Dropdown", "Меню"),
                            color = AppTheme.colors.modal,
                        )
                        ColorPreview(
                            name = "Background5",
                            desc = listOf("Фон экрана"),
                            color = AppTheme.colors.background5,
                        )
                        ColorPreview(
                            name = "Background10",
                            desc = listOf("Фон инпута", "Фон второстепенной кнопки"),
                            color = AppTheme.colors.background10,
                        )
                        // The desc list may hold any number of entries. Here three are given,
                        // while 25 of the 30 rows in the file pass one or two.
                        ColorPreview(
                            name = "Background20",
                            desc = listOf(
                                "Фон неактивных чиспов",
                                "Фон активного элемента нижнего таб-бара",
                                "Фон выбранного элемента в дропдауне",
                            ),
                            color = AppTheme.colors.background20,
                        )
                        ColorPreview(
                            name = "Divider",
                            desc = listOf("Цвет разделителя"),
                            color = AppTheme.colors.divider,
                        )
                        ColorPreview(
                            name = "Border",
                            desc = listOf(
                                "Граница checkbox",
                                "Граница radio",
                                "Нижняя граница поля ввода не в фокусе",
                            ),
                            color = AppTheme.colors.border,
                        )
                    }
                }
            }

        /**
         * Text colors, ordered from primary through secondary and additional to the two colors
         * meant for dark backgrounds.
         */
        val textPreview =
            @Composable {
                Surface(color = AppTheme.colors.surface) {
                    Column {
                        ColorPreview(
                            name = "TextPrimary",
                            desc = listOf("Цвет основного текста"),
                            color = AppTheme.colors.textPrimary,
                        )
                        ColorPreview(
                            name = "TextSecondary",
                            desc = listOf("Цвет второстепенного текста", "Цвет мини-заголовков"),
                            color = AppTheme.colors.textSecondary,
                        )
                        ColorPreview(
                            name = "TextAdditional",
                            desc = listOf(
                                "Дополнительные элементы и подсказки",
                                "Неактивные элементы",
                                "Placeholders",
                            ),
                            color = AppTheme.colors.textAdditional,
                        )
                        ColorPreview(
                            name = "TextWhite",
                            desc = listOf("Цвет текста на темных фонах"),
                            color = AppTheme.colors.textWhite,
                        )
                        // The trailing false is positional. Because name, desc and color sit in
                        // their declared positions, it binds to ColorPreview's fourth parameter,
                        // and rows that omit it get that parameter's default instead.
                        ColorPreview(
                            name = "TextWhiteSecondary",
                            desc = listOf("Второстепенный цвет текста на темных фонах"),
                            color = AppTheme.colors.textWhiteSecondary,
                            false,
                        )
                    }
                }
            }

        /**
         * Icon colors follow the same order as the text group: three levels followed by a white
         * pair. Only the last white entry passes false.
         */
        val iconPreview =
            @Composable {
                Surface(color = AppTheme.colors.surface) {
                    Column {
                        ColorPreview(
                            name = "IconPrimary",
                            desc = listOf("Цвет интерактивных иконок"),
                            color = AppTheme.colors.iconPrimary,
                        )
                        ColorPreview(
                            name = "IconSecondary",
                            desc = listOf("Альтернативный цвет для интерактивных иконок"),
                            color = AppTheme.colors.iconSecondary,
                        )
                        ColorPreview(
                            name = "IconAdditional",
                            desc = listOf(
                                "Цвет неактивных интерактивных или информационных иконок",
                            ),
                            color = AppTheme.colors.iconAdditional,
                        )
                        ColorPreview(
                            name = "IconWhite",
                            desc = listOf("Цвет иконок на темных/цветных фонах"),
                            color = AppTheme.colors.iconWhite,
                        )
                        // As with TextWhiteSecondary, false goes to ColorPreview's fourth
                        // parameter, and this is the only row in the group that passes it.
                        ColorPreview(
                            name = "IconWhiteSecondary",
                            desc = listOf("Дополнительный цвет иконок на темных/цветных фонах"),
                            color = AppTheme.colors.iconWhiteSecondary,
                            false,
                        )
                    }
                }
            }

        /**
         * Status colors. None of these four rows passes the extra boolean, so all of them use
         * ColorPreview's default for it.
         */
        val statusPreview =
            @Composable {
                Surface(color = AppTheme.colors.surface) {
                    Column {
                        ColorPreview(
                            name = "Positive",
                            desc = listOf(
                                "Положительные статусы",
                                "Онлайн",
                            ),
                            color = AppTheme.colors.positive,
                        )
                        // Negative carries the longest desc list in the file, four usages, which
                        // ColorPreview receives as a single list.
                        ColorPreview(
                            name = "Negative",
                            desc = listOf(
                                "Отрицательные статусы",
                                "Ошибки",
                                "Деструктивные действия",
                                "Элементы требующие внимания",
                            ),
                            color = AppTheme.colors.negative,
                        )
                        ColorPreview(
                            name = "Attention",
                            desc = listOf("Предупреждения"),
                            color = AppTheme.colors.attention,
                        )
                        ColorPreview(
                            name = "Info",
                            desc = listOf("Информационные баннеры"),
                            color = AppTheme.colors.info,
                        )
                    }
                }
            }

        /**
         * Overlay-related colors. Three of the six rows here pass false, more than in any other
         * group.
         */
        val backdropPreview =
            @Composable {
                Surface(color = AppTheme.colors.surface) {
                    Column {
                        ColorPreview(
                            name = "BackdropSnackbarBackground",
                            desc = listOf("Цвет фона backdrop"),
                            color = AppTheme.colors.backdropSnackbarBackground,
                        )
                        // This row, ModalOverlay and Overlay64 all pass false, while the first
                        // row, Highlight and Ripple rely on the default.
                        ColorPreview(
                            name = "BackdropSurface",
                            desc = listOf(
                                "Цвет поверхности на фоне backdrop",
                                "Цвет разделителя на фоне backdrop",
                            ),
                            color = AppTheme.colors.backdropSurface,
                            false,
                        )
                        ColorPreview(
                            name = "ModalOverlay",
                            desc = listOf(
                                "Затемнение экрана под модальными окнами",
                                "Затемнение экрана под bottom sheets",
                            ),
                            color = AppTheme.colors.modalOverlay,
                            false,
                        )
                        // The color comes straight from AppTheme.colors.overlay64, and no
                        // transparency is applied in this file, so any alpha is whatever the theme
                        // defines.
                        ColorPreview(
                            name = "Overlay64",
                            desc = listOf("Основной цвет затемнения"),
                            color = AppTheme.colors.overlay64,
                            false,
                        )
                        ColorPreview(
                            name = "Highlight",
                            desc = listOf("Цвет фона подсветки поверхности"),
                            color = AppTheme.colors.highlight,
                        )
                        // Ripple is the last row, so it appears at the bottom of this group. Its
                        // color value comes only from AppTheme.colors.ripple and is not adjusted
                        // here.
                        ColorPreview(
                            name = "Ripple",
                            desc = listOf("Цвет ripple-эффекта (прозрачность 15%)"),
                            color = AppTheme.colors.ripple,
                        )
                    }
                }
            }
    }
}
