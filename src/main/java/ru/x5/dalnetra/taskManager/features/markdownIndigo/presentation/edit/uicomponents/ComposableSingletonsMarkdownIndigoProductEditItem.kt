/*
 * Holds the fixed pieces of the markdown product edit item as composable lambdas: field labels,
 * unit suffixes, a dropdown icon, a comment placeholder and a preview of the whole item. Each
 * label reads its text through stringResource, so the shown string follows the current locale and
 * resources at composition time. The lambdas are stored as vals of a singleton object, so every
 * read returns the same instance and callers can pass them as slots without creating new lambdas.
 * The preview lambda builds one sample product and renders it through
 * MarkdownIndigoProductEditItem.
 */
package ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.uicomponents

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__comment
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__unit_percent
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__unit_rubble
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown__write_comment
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__markdown_percent
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__markdown_quantity
import evmebex.unamigration.features.processes.markdownindigo.presentation.generated.resources.features_markdown_indigo__new_price
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.dropdown1
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ShelfLife
import ru.x5.dalnetra.taskManager.features.commonScanner.domain.model.ShelfLifeUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.CommentType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.domain.model.MarkdownApplicationProductState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.model.UiApplicationProduct

/**
 * Every member is a val, not a function, so passing one of them as a parameter hands over the same
 * object on each recomposition.
 */
object ComposableSingletonsMarkdownIndigoProductEditItem {
    // region Implementation details

    val markdownQuantityLabel: @Composable () -> Unit = @Composable {
        // maxLines = 1 keeps the field label on one line, so a long translation is cut instead of
        // growing the field's height; quantity, percent and new price labels share this limit.
        Text(stringResource(Res.string.features_markdown_indigo__markdown_quantity), maxLines = 1)
    }

    val markdownPercentLabel: @Composable () -> Unit = @Composable {
        Text(stringResource(Res.string.features_markdown_indigo__markdown_percent), maxLines = 1)
    }

    /**
     * The unit labels, such as this percent suffix and the ruble one below, have no line limit
     * because they stay short beside an input value.
     */
    val markdownUnitPercentLabel: @Composable () -> Unit = @Composable {
        Text(stringResource(Res.string.features_markdown__unit_percent))
    }

    val newPriceLabel: @Composable () -> Unit = @Composable {
        Text(stringResource(Res.string.features_markdown_indigo__new_price), maxLines = 1)
    }

    val unitRubleLabel: @Composable () -> Unit = @Composable {
        Text(stringResource(Res.string.features_markdown__unit_rubble))
    }

    /**
     * The comment label has no line limit, unlike the field labels above, so its text may wrap.
     */
    val commentLabel: @Composable () -> Unit = @Composable {
        Text(stringResource(Res.string.features_markdown__comment))
    }

    /**
     * contentDescription is null, so accessibility services skip the icon as decorative. The tint
     * uses the theme's onSurface colour so the arrow follows the current colour scheme.
     */
    val dropdownIcon: @Composable () ->  Unit = @Composable {
        Icon(
            imageVector = HaloIcons.X24.dropdown1,
            contentDescription = null,
            tint = HaloTheme.colors.onSurface
        )
    }

    val writeCommentLabel: @Composable () -> Unit = @Composable {
        Text(stringResource(Res.string.features_markdown__write_comment))
    }

    /**
     * This preview wraps a fully filled sample product so the edit item can be rendered without
     * real data; the values are fixed and only serve display.
     */
    val previewProductEditItem: @Composable () -> Unit = @Composable {
        // selectedComment repeats the product's commentType, so the preview opens with that
        // comment already chosen. mainCode and error are null, which shows the item with no main
        // code and no error text.
        val product = UiApplicationProduct(
            MarkdownApplicationProduct(
                productPackId = "2145",
                productName = "Цыпленок Петелинка тушка 1.1-1.8кг",
                allCodes = "PLU 3460010",
                mainCode = null,
                categoryName = "categoryName",
                requiredMarkdownDate = LocalDateTime(
                    year = 2026,
                    monthNumber = 4,
                    dayOfMonth = 5,
                    hour = 12,
                    minute = 44,
                    second = 5
                ),
                shelfLife = ShelfLife(
                    unit = ShelfLifeUnit.MONTH,
                    value = 1,
                ),
                unit = ProductUnit.KG,
                quantity = 1.47f,
                oldPriceKg = 457.4f,
                oldPriceUnit = 587f,
                selectedPercent = 32f,
                maxPercent = 18f,
                comment = "comment",
                commentType = CommentType.BIG_TRADE_STOCK,
                state = MarkdownApplicationProductState(
                    requiredPercent = 5,
                    confirmationText = "MarkdownApplicationProductState",
                    minPercent = 5,
                ),
                newPriceKg = 11.0f,
                newPriceUnit = 147.0f,
                error = null,
            ),
            selectedComment = CommentType.BIG_TRADE_STOCK,
        )
        // onClick is an empty lambda, so taps in the preview trigger nothing.
        MarkdownIndigoProductEditItem(
            product = product,
            onClick = {},
        )
    }

    // endregion
}
