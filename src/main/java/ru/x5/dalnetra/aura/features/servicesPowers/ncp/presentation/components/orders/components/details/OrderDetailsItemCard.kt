/*
 * Renders one order line item by filling the slots of OrderProductCard: the name as title, an
 * optional photo label, PLU and quantity lines built from formatted string resources, and a bottom
 * row with price and delivery time. A null label, price or deliveryAt drops only its own part of
 * the card.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.components.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import evnetra.features.ncp.consumables.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__plu_value
import evnetra.features.ncp.consumables.presentation.generated.resources.features_services_powers_ncp__quantity_value

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.car
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.common.ProductCardPhotoLabel
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.order.OrderProductCard

@Composable
fun OrderDetailsItemCard(
	modifier: Modifier = Modifier,
	image: WebImage,
	name: String,
	plu: String,
	quantity: String,
	label: String?,
	price: String?,
	deliveryAt: String?,
) {
	// The nested lambda in label passes a composable only when a label exists. Otherwise
	// OrderProductCard receives null for that slot.
	OrderProductCard(
		image = image,
		title = { Text(name) },
		label = label?.let { { ProductCardPhotoLabel(label = label) } },
		pluContent = {
			Text(
				stringResource(Res.string.features_services_powers_ncp__plu_value, plu),
				color = HaloTheme.colors.outlineVariant,
				style = HaloTheme.typography.bodyMedium,
			)
		},
		quantityContent = {
			Text(
				stringResource(Res.string.features_services_powers_ncp__quantity_value, quantity),
				color = HaloTheme.colors.outlineVariant,
				style = HaloTheme.typography.bodyMedium,
			)
		},
		additionalInfoContent = {
			Row(
				modifier = Modifier.fillMaxWidth(),
				horizontalArrangement = Arrangement.SpaceBetween,
				verticalAlignment = Alignment.CenterVertically,
			) {
				// SpaceBetween puts the price at the start and the delivery block at the end. If
				// only one is present, it sits at the start.
				price?.let {
					Text(
						price,
						color = HaloTheme.colors.onSurface,
						style = HaloTheme.typography.bodyMedium,
					)
				}

				deliveryAt?.let {
					Row(
						horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
						verticalAlignment = Alignment.CenterVertically,
					) {
						// The null contentDescription keeps the car icon out of accessibility
						// announcements. Color.Unspecified draws it in its own colors rather than
						// a tint.
						Icon(
							HaloIcons.X16.car,
							contentDescription = null,
							tint = Color.Unspecified,
						)
						// The delivery time uses titleSmall, while the price uses bodyMedium, even
						// though both use the onSurface color.
						Text(
							deliveryAt,
							color = HaloTheme.colors.onSurface,
							style = HaloTheme.typography.titleSmall,
						)
					}
				}
			}
		},
		modifier = modifier
	)

}
