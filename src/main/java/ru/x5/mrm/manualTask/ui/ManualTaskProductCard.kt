/*
 * Builds the product card for a manual task in Jetpack Compose, stacked top to bottom: a base
 * product card with photo, name, category, PLU and stock, then an optional scan-state row, then a
 * block of prices. ManualTaskProductCard only lays these out and passes its two click callbacks
 * down. StateRow chooses an icon, label and colour from the item's state. AdditionalInfoItems
 * places the regular, promotion and child-card prices in up to two rows, depending on which of
 * them are non-null.
 */
package ru.x5.mrm.manualTask.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.color.transparent
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.info.TitleValueInfo
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.composeUiComponents.promotion.PromotionTitleString
import ru.x5.mrm.composeUiComponents.promotion.UiPromotion
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.manualTask.domain.ManualTaskItemState
import ru.x5.mrm.manualTask.domain.ManualTaskItemState.CHECKED
import ru.x5.mrm.manualTask.domain.ManualTaskItemState.NO_PRODUCT_AND_PRICE_TAG
import ru.x5.mrm.manualTask.ui.model.UiManualTaskProduct
import ru.x5.mrm.resources.R

/**
 * The modifier is applied only to the outer column. The inner parts get fresh modifiers, so
 * padding or size passed by a caller wraps the whole card.
 */
@Composable
fun ManualTaskProductCard(
	product: UiManualTaskProduct,
	modifier: Modifier = Modifier,
	onProductPhotoClick: () -> Unit,
	onNoProductClick: () -> Unit,
) {
	Column(
		modifier = modifier.fillMaxWidth(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		BaseProductCardV2(
			productPhoto = product.photoUrl,
			productName = product.name.getOrDummy(),
			productCategory = product.categoryName.getOrDummy(),
			productPlu = product.plu,
			backgroundColor = AppTheme.colors.transparent,
			onPhotoClick = { onProductPhotoClick() },
			bottomContent = {
				Text(
					text = StockString(
						value = product.stock,
						unit = product.unit
					),
					style = AppTheme.typography.caption,
					color = AppTheme.colors.textSecondary
				)
			}
		)
		// The state row and its "no product?" button appear only when the product is flagged as
		// needing a scan. Otherwise the card goes straight from the base card to the prices.
		if (product.isNeedToScan) {
			StateRow(
				productState = product.state,
				onNoProductClick = { onNoProductClick() },
				modifier = Modifier,
			)
		}
		AdditionalInfoItems(
			product = product,
			modifier = Modifier.padding(AppTheme.dimens.offset.side)
		)
	}
}

@Composable
private fun StateRow(
	productState: ManualTaskItemState?,
	onNoProductClick: () -> Unit,
	modifier: Modifier = Modifier,
) {
	Row(
		modifier = modifier
			.defaultMinSize(minHeight = 48.dp),
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.CenterVertically
	) {
		// The when is used as an expression, so it must cover null and every enum entry. A null
		// state means the item has not been handled yet, and that case gets the negative colour
		// and a prompt to scan.
		val (icon, text, color) = when (productState) {
			null -> Triple(
				AppTheme.icons.x16.info,
				stringResource(R.string.scan_product),
				AppTheme.colors.negative
			)

			CHECKED -> Triple(
				AppTheme.icons.x16.checkFilled,
				stringResource(R.string.checked),
				AppTheme.colors.positive
			)

			NO_PRODUCT_AND_PRICE_TAG -> Triple(
				AppTheme.icons.x16.crossFilled,
				stringResource(R.string.no_product),
				AppTheme.colors.positive
			)
		}
		Icon(
			icon = icon,
			contentDescription = null,
			tint = color,
			modifier = Modifier.padding(start = AppTheme.dimens.offset.side)
		)

		Spacer(modifier = Modifier.width(AppTheme.dimens.offset.iconText))

		// The weight makes the label take all width left over after the icon, which pushes the
		// optional button to the right edge.
		Text(
			text = text,
			style = AppTheme.typography.body2,
			color = color,
			modifier = Modifier
				.weight(1f)
				.run {
					// Baseline alignment is turned on only when the state is null, because only
					// then is there a button in this row whose text should share the label's
					// baseline. In the other states the label stays centred vertically like the
					// icon.
					if(productState == null) this.alignByBaseline() else this
				}
		)
		if (productState == null) {
			// The button stays visible only while the item has no state. Once a state is set, the
			// user can no longer report a missing product from this row.
			AppTextButton(
				text = stringResource(R.string.no_product_question),
				onClick = { onNoProductClick() },
				modifier = Modifier
					.padding(AppTheme.dimens.offset.side - AppTheme.dimens.offset.buttonHorizontalSmall)
					.alignByBaseline()
			)
		}
	}
}

/**
 * Lays out prices in a fixed order. Example with both promotion and child-card price set: row 1
 * shows the price and the promotion, row 2 shows the child-card price alone. With only the
 * child-card price set, it shares row 1 with the price. With neither set, the price fills row 1 by
 * itself.
 */
@Composable
private fun AdditionalInfoItems(
	product: UiManualTaskProduct,
	modifier: Modifier = Modifier
) {
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// IntrinsicSize.Min height, together with fillMaxHeight on each cell, gives the cells in
		// this row equal height even when one title wraps. Their equal weights split the width
		// evenly.
		Row(
			modifier = Modifier.height(IntrinsicSize.Min),
			horizontalArrangement = Arrangement.Start,
			verticalAlignment = Alignment.Top
		) {
			TitleValueInfo(
				title = stringResource(R.string.price),
				modifier = Modifier
					.weight(1f)
					.fillMaxHeight()
			) {
				Row(
					horizontalArrangement = Arrangement.Start,
					verticalAlignment = Alignment.Top
				) {
					Text(
						text = PriceString(product.price),
						style = AppTheme.typography.body1,
						color = AppTheme.colors.textPrimary,
						modifier = Modifier
							.alignByBaseline()
					)
					// The old price is drawn only when present, struck through and smaller. It is
					// aligned by baseline with the current price so the two texts sit on one line.
					if (product.oldPrice != null) {
						Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp4))
						Text(
							text = PriceString(product.oldPrice, false),
							style = AppTheme.typography.caption,
							color = AppTheme.colors.textAdditional,
							modifier = Modifier
								.alignByBaseline(),
							textDecoration = TextDecoration.LineThrough
						)
					}
				}
			}

			// One spacer serves whichever second cell follows, promotion or child-card price. This
			// keeps the price cell from getting a trailing gap when it is alone.
			if (product.promotion != null || product.childCardPrice != null) {
				Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp4))
			}

			if (product.promotion != null) {
				TitleValueInfo(
					title = PromotionTitleString(product.promotion).getOrDummy(),
					modifier = Modifier
						.weight(1f)
						.fillMaxHeight()
				) {
					Row(
						horizontalArrangement = Arrangement.Start,
						verticalAlignment = Alignment.CenterVertically
					) {
						Icon(
							icon = AppTheme.icons.x16.percentPolygonFilled,
							tint = AppTheme.colors.iconAdditional,
						)
						Spacer(modifier = Modifier.width(AppTheme.dimens.offset.iconText))
						Text(
							text = PriceString(product.promotion.price),
							style = AppTheme.typography.body1,
							color = AppTheme.colors.textPrimary,
							modifier = Modifier
						)
					}
				}
			}

			// The child-card price joins the first row only when there is no promotion. Otherwise
			// it goes to the second row below, so a row never holds more than two cells.
			if (product.promotion == null && product.childCardPrice != null) {
				TitleValueInfo(
					title = stringResource(R.string.child_card_price_full),
					modifier = Modifier
						.weight(1f)
						.fillMaxHeight()
				) {
					Row(
						horizontalArrangement = Arrangement.Start,
						verticalAlignment = Alignment.Top
					) {
						Text(
							text = PriceString(product.childCardPrice),
							style = AppTheme.typography.body1,
							color = AppTheme.colors.textPrimary,
							modifier = Modifier
								.alignByBaseline()
						)
					}
				}
			}
		}

		// This is the overflow row for the case where the promotion has taken the second cell of
		// the first row. Its single cell has weight 1f and so spans the full width.
		if (product.promotion != null && product.childCardPrice != null) {
			Row(
				modifier = Modifier
					.height(IntrinsicSize.Min)
					.padding(top = AppTheme.dimens.offset.dp4),
				horizontalArrangement = Arrangement.Start,
				verticalAlignment = Alignment.Top
			) {
				TitleValueInfo(
					title = stringResource(R.string.child_card_price_full),
					modifier = Modifier
						.weight(1f)
						.fillMaxHeight()
				) {
					Row(
						horizontalArrangement = Arrangement.Start,
						verticalAlignment = Alignment.Top
					) {
						Text(
							text = PriceString(product.childCardPrice),
							style = AppTheme.typography.body1,
							color = AppTheme.colors.textPrimary,
							modifier = Modifier
								.alignByBaseline()
						)
					}
				}
			}
		}
	}
}

/**
 * Shows three cards: one with only a price, one with every price field and no state, and one with
 * every price field in the no-product state. Together they cover all three price layouts.
 */
@Composable
@Preview
private fun COTaskProductCardsPreview() {
	AppTheme {
		Column(
			verticalArrangement = Arrangement.spacedBy(
				AppTheme.dimens.offset.dp8,
				Alignment.Top
			)
		) {
			ManualTaskProductCard(
				product = UiManualTaskProduct(
					id = "15",
					photoUrl = "",
					categoryName = null,
					state = null,
					name = "Продукт 1",
					unit = ProductUnit.ST,
					stock = 350f,
					price = 123f,
					oldPrice = null,
					promotion = null,
					childCardPrice = null,
					plu = "314159",
				),
				onNoProductClick = {},

				onProductPhotoClick = {},
			)
			ManualTaskProductCard(
				product = UiManualTaskProduct(
					id = "10",
					photoUrl = "",
					categoryName = null,
					state = null,
					name = "Продукт 2",
					unit = ProductUnit.ST,
					stock = 350f,
					price = 123f,
					oldPrice = 435f,
					promotion = UiPromotion(type = UiPromotion.Type.PROMO, price = 134f),
					childCardPrice = 435f,
					plu = "135135135",
				),
				onNoProductClick = {},

				onProductPhotoClick = {},
			)
			ManualTaskProductCard(
				product = UiManualTaskProduct(
					id = "10",
					photoUrl = "",
					categoryName = null,
					state = NO_PRODUCT_AND_PRICE_TAG,
					name = "Продукт 3",
					unit = ProductUnit.ST,
					stock = 350f,
					price = 123f,
					oldPrice = 435f,
					promotion = UiPromotion(type = UiPromotion.Type.PROMO, price = 134f),
					childCardPrice = 435f,
					plu = "135135135",
				),
				onNoProductClick = {},

				onProductPhotoClick = {},
			)
		}
	}
}
