/*
 * Renders one UiProduct as a tappable card by delegating layout to BaseProductCardV2 and filling
 * two of its slots. The action slot shows a check icon only when the product is scanned. The label
 * slot shows a rounded stock badge whose text StockString builds from quantity and unit. A preview
 * wraps a sample product in AppTheme.
 */
package ru.x5.mrm.rollcages.palletSort.rollcages.bound.products.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.rollcages.palletSort.rollcages.bound.products.model.UiProduct

/**
 * The card is stateless: the caller handles clicks, and modifier goes straight to the base card,
 * so the caller keeps control of sizing and placement.
 */
@Composable
fun ProductCard(
	product: UiProduct,
	modifier: Modifier = Modifier,
	onClick: () -> Unit,
) {
	BaseProductCardV2(
		productPhoto = product.photo,
		productName = product.name,
		productCategory = product.category,
		productPlu = product.plu,
		modifier = modifier,
		actionContent = {
			if (product.isScanned) {
				// When isScanned is false this slot emits nothing, so the card has no trailing
				// icon.
				Icon(
					icon = AppTheme.icons.x24.checkFilled,
					tint = AppTheme.colors.iconAdditional,
				)
			}
		},
		labelContent = {
			Text(
				modifier = Modifier
					.background(
						color = AppTheme.colors.background5,
						shape = RoundedCornerShape(AppTheme.dimens.offset.dp2),
					)
					.padding(
						horizontal = AppTheme.dimens.offset.dp4,
						vertical = AppTheme.dimens.offset.dp2,
					),
				text = StockString(product.quantity, product.unit),
				color = AppTheme.colors.textSecondary,
				textAlign = TextAlign.Center,
				style = AppTheme.typography.caption,
			)
		},
		onClick = onClick
	)
}

/**
 * Sample item with quantity 5f in KG and isScanned true, so the stock badge and the check
 * mark both render.
 */
@Preview
@Composable
private fun ProductCardPreview() {
	// AppTheme must wrap the card because the icons, colors, dimens and typography it uses are all
	// read from it.
	AppTheme {
		ProductCard(
			product = UiProduct(
				id = "test",
				name = "Питьевая вода ТеитАСКоеет, негазированная 0.3л",
				plu = "",
				category = "Воды негазированные",
				photo = null,
				quantity = 5f,
				unit = ProductUnit.KG,
				isScanned = true
			),
			onClick = {},
		)
	}
}
