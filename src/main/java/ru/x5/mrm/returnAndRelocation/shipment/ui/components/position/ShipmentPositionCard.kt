/*
 * Renders a shipment position as a product card that shows the requested quantity and the counted
 * quantity, both in the product's unit. The counted figure's color shows whether the target is
 * reached. ShipmentPositionCard wraps BaseProductCardV2 in a Box, so ZeroQuantityStatus can be
 * layered over the card when nothing has been counted and the caller asks for it. A preview
 * composes the card in the app theme with sample data.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.components.position

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.ktx.statusTriangleRight
import ru.x5.mrm.composeUiComponents.product.BaseProductCardV2
import ru.x5.mrm.composeUiComponents.product.StockString
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.model.UiShipmentProduct
import ru.x5.mrm.returnAndRelocation.shipment.ui.components.position.model.UiShipmentPositionInfo

@Composable
fun ShipmentPositionCard(
    position: UiShipmentPositionInfo,
    modifier: Modifier = Modifier,
    isVisibleZeroQuantityStatus: Boolean = false,
    onClick: () -> Unit
) {
    // The Box stacks its children, and ZeroQuantityStatus is emitted after the card so it draws on
    // top. The caller's modifier goes to the card, not to this outer Box.
    Box(contentAlignment = Alignment.TopStart) {
        BaseProductCardV2(
            productPhoto = position.product.photo,
            productName = position.product.name,
            productPlu = position.product.plu,
            modifier = modifier,
            onClick = onClick
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp4),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = buildAnnotatedString {
                        // The label is followed by a space, and only the quantity is styled in
                        // textPrimary with medium weight. The label keeps the Text's textSecondary
                        // color.
                        append(stringResource(R.string.in_application))
                        append(" ")
                        withStyle(
                            SpanStyle(
                                color = AppTheme.colors.textPrimary,
                                fontWeight = FontWeight.Medium
                            )
                        ) {
                            append(
                                StockString(
                                    value = position.targetQuantity,
                                    unit = position.product.unit,
                                )
                            )
                        }
                    },
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body2
                )

                // The counted value uses textPrimary when isTargetQuantityReached returns true and
                // the negative color otherwise. The requested quantity above it is always
                // textPrimary.
                val color = if (position.isTargetQuantityReached()) {
                    AppTheme.colors.textPrimary
                } else AppTheme.colors.negative
                Text(
                    text = buildAnnotatedString {
                        append(stringResource(R.string.counted))
                        append(" ")
                        withStyle(
                            SpanStyle(
                                color = color,
                                fontWeight = FontWeight.Medium
                            )
                        ) {
                            append(
                                StockString(
                                    value = position.quantity,
                                    unit = position.product.unit
                                )
                            )
                        }
                    },
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body2,
                )
            }
        }
        // Both conditions must hold: quantity must equal exactly 0f, and the flag must be true,
        // and it defaults to false. So a quantity of 0f with the flag set shows the status, while
        // 0.5f or a default call does not.
        if (position.quantity == 0f && isVisibleZeroQuantityStatus) {
            ZeroQuantityStatus()
        }
    }
}

@Composable
fun ZeroQuantityStatus() {
    // The Box has no content, so everything it draws comes from the statusTriangleRight modifier
    // in the negative color, stretched to the full width.
    val rightTriangleModifier = Modifier.statusTriangleRight(
        color = AppTheme.colors.negative
    )
    Box(modifier = Modifier
        .fillMaxWidth()
        .then(rightTriangleModifier)
    )
}

@Preview
@Composable
private fun ProductCardPreview() {
    AppTheme {
        // The sample counts 2 of a target of 3 and leaves isVisibleZeroQuantityStatus at false.
        // The zero-quantity status is therefore not shown in the preview.
        ShipmentPositionCard(
            position = UiShipmentPositionInfo(
                id = "1",
                product = UiShipmentProduct(
                    name = "Product",
                    plu = "1010",
                    photo = "200/1010",
                    unit = ProductUnit.ST,
                    stock = 100f
                ),
                quantity = 2f,
                targetQuantity = 3f
            ),
            onClick = {}
        )
    }
}
