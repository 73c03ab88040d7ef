/*
 * Holds composable lambdas as object fields so each is created once and reused. Two fields only
 * call OrderPositionViewPreview, one draws a themed trash icon, and one renders a single item
 * inside a lazy list scope from the index it receives. That item builds OrderPositionViewData from
 * fixed text and four description rows. Only the code text, the status, a nullable flag and a
 * final boolean change with the index. For example, index 2 yields the literal text "123124 + 2"
 * rather than a sum, because the plus sign sits inside the string template.
 */
package ru.x5.mrm.acceptance.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import ru.x5.mrm.acceptance.domain.VeterinaryStatusType
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.core.model.ProductUnit

/**
 * These suppressions cover the repeated literal data below and change nothing at runtime.
 */
@Suppress("DuplicatedCode", "MagicNumber")
object ComposableSingletonsOrderPositionView {

    /**
     * This lambda has the same body as lambda1182936838, but each field holds its own lambda
     * instance.
     */
    internal val lambda1476487860: @Composable () -> Unit = {
        OrderPositionViewPreview()
    }

    /**
     * The icon comes from the x24 set, and its tint is taken from AppTheme's iconPrimary colour,
     * so both follow whichever theme is active.
     */
    internal val lambda336112619: @Composable () -> Unit = {
        Icon(AppTheme.icons.x24.trash, tint = AppTheme.colors.iconPrimary)
    }

    /**
     * This lambda only delegates to OrderPositionViewPreview and passes no arguments.
     */
    internal val lambda1182936838: @Composable () -> Unit = {
        OrderPositionViewPreview()
    }

    // Preview list item: status, expansion and removability depend on the item index
    internal val lambda1098002319: @Composable LazyItemScope.(Int) -> Unit = { index ->
        OrderPositionView(
            Modifier,
            OrderPositionViewData(
                "123124 + $index",
                "Весовой товар с ветеринарной категорией риска, 1 кг",
                "PLU 013667",
                true,
                VeterinaryStatusType.EXIST,
                "Есть",
                listOf(
                    UiTitleWithDescriptionData(
                        "Заказано",
                        "24",
                        ProductUnit.UP,
                        null,
                    ),
                    UiTitleWithDescriptionData(
                        "Заказано",
                        "24",
                        ProductUnit.UP,
                        UiTitleWithDescriptionData.Status.EXCEPTION,
                    ),
                    UiTitleWithDescriptionData(
                        "Заказано",
                        "24",
                        ProductUnit.UP,
                        UiTitleWithDescriptionData.Status.WARNING,
                    ),
                    UiTitleWithDescriptionData(
                        "Заказано",
                        "24",
                        null,
                        UiTitleWithDescriptionData.Status.SPECIAL,
                    ),
                ),
                when (index) {
                    // Index 0 passes no status, so the item shows no status at all.
                    0 -> null
                    // Index 1 gets WARNING, and every later index, such as 2 or 7, falls through
                    // to SUCCESS.
                    1 -> OrderPositionViewData.Status.WARNING
                    else -> OrderPositionViewData.Status.SUCCESS
                },
                when (index) {
                    // This flag is null for index 0, so the first item differs from all the others
                    // here as well.
                    0 -> null
                    // Index 1 gets true and every higher index false. Together with the index == 0
                    // check below, only the first item sets the final boolean.
                    1 -> true
                    else -> false
                },
                index == 0,
            ),
            remember { {} },
            remember { {} },
        )
    }
}
