/*
 * Renders a product's shelf status as an outlined label with status-specific colours and text.
 * ProductStatusLabel gets its content and border colours from the two extension functions at the
 * end and its text from statusShelfLabelText, then passes them to HaloOutlinedLabel with small
 * body text. A preview builds three sample products and stacks their labels in a themed column.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.components.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloOutlinedLabel
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.components.ext.statusShelfLabelText
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product.UiProductStatusShelf
import ru.x5.dalnetra.taskManager.features.tasks.details.topV2.presentation.model.product.UiTopTaskProduct

@Deprecated("TODO заменить на компонент из DS, когда он появится")
@Composable
fun ProductStatusLabel(
    uiTopTaskProduct: UiTopTaskProduct,
    modifier: Modifier = Modifier
) {
    // Both colour extensions use `when` as an expression with no else branch. Adding a status
    // value will not compile until each of them gets a branch.
    val contentColor = uiTopTaskProduct.statusShelf.contentColor()
    val borderColor = uiTopTaskProduct.statusShelf.borderColor()
    // The text is derived from the whole product, not just its status, so other product fields can
    // be used in building it.
    val text = uiTopTaskProduct.statusShelfLabelText()
    HaloOutlinedLabel(
        contentColor = contentColor,
        borderColor = borderColor,
        modifier = modifier
    ) {
        Text(
            text = text,
            style = HaloTheme.typography.bodySmall
        )
    }
}

/**
 * An ARGB literal used as the border for CHECK_THE_AVAILABILITY in place of a theme token, so it
 * stays fixed when the theme colours change.
 */
private const val LOWEST_BLUE_COLOR = 0xFFC2DDF2

@Composable
private fun Preview() {
    // The first two items share NOT_PROCESSED and differ only by unit. The third keeps KG and
    // changes the status.
    val previewData = listOf(
        generateProductForPreview(ProductUnit.ST, UiProductStatusShelf.NOT_PROCESSED),
        generateProductForPreview(ProductUnit.KG, UiProductStatusShelf.NOT_PROCESSED),
        generateProductForPreview(ProductUnit.KG, UiProductStatusShelf.CHECK_THE_AVAILABILITY),
    )
    // The label and the colour extensions read HaloTheme colours and typography, so they are
    // rendered inside HaloTheme.
    HaloTheme {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            previewData.forEach {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    ProductStatusLabel(it)
                }
            }
        }
    }
}

/**
 * Only unit and status vary between preview items; id, plu and name are fixed, and there is no photo.
 */
private fun generateProductForPreview(
    unit: ProductUnit,
    statusShelf: UiProductStatusShelf,
): UiTopTaskProduct {
    return UiTopTaskProduct(
        id = "1",
        plu = "123456789",
        name = "Пример товара",
        photo = null,
        unit = unit,
        statusShelf = statusShelf,
        absentInGk = false,
        onDto = false,
        isLocalInventoryAllowed = false,
    )
}

@Composable
fun UiProductStatusShelf.contentColor(): Color {
    // Each status takes the strongest shade of its colour family for content. The border below
    // uses the light shade.
    return when (this) {
        UiProductStatusShelf.NOT_PROCESSED -> HaloTheme.colors.ext.color4Highest
        UiProductStatusShelf.CHECK_THE_AVAILABILITY -> HaloTheme.colors.ext.color1Highest
    }
}

@Composable
fun UiProductStatusShelf.borderColor(): Color {
    // NOT_PROCESSED uses the lowest shade of its content colour family. CHECK_THE_AVAILABILITY has
    // no matching theme call here and falls back to the constant.
    return when (this) {
        UiProductStatusShelf.NOT_PROCESSED -> HaloTheme.colors.ext.color4Lowest
        UiProductStatusShelf.CHECK_THE_AVAILABILITY -> Color(LOWEST_BLUE_COLOR)
    }
}
