/*
 * Renders one shipment position as a legacy product card, with two lines beneath it: the quantity
 * in the application and the counted quantity, each as a plain label followed by a medium-weight
 * quantity formatted with the product unit. The counted quantity turns to the error colour when
 * the position reports that its target is not reached. When the caller enables it and nothing has
 * been counted, an error-coloured triangle marker is stacked over the card. A preview shows the
 * card with sample data inside the theme.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.model.UiShipmentProduct
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__counted
import evmebex.unamigration.features.processes.returnandrelocation.shipment.presentation.generated.resources.features_shipment__in_application

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.presentation.StockString
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.product.LegacyBaseProductCardV2
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.modifier.statusTriangleRight
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.components.position.model.UiShipmentPositionInfo

@Composable
@Deprecated("")
fun ShipmentPositionCard(
    position: UiShipmentPositionInfo,
    modifier: Modifier = Modifier,
    isVisibleZeroQuantityStatus: Boolean = false,
    onClick: () -> Unit,
) {
    // Box stacks its children in order, so the optional zero-quantity marker declared after the
    // card is drawn on top of it, and the caller's modifier sizes the whole stack.
    Box(modifier) {
        // A missing photo is passed as an empty string through orEmpty, and the category slot is
        // always left empty for shipment positions.
        LegacyBaseProductCardV2(
            productPhoto = position.product.photo.orEmpty(),
            productName = position.product.name,
            productCategory = null,
            productPlu = position.product.plu,
            onClick = onClick,
            bottomContent = {
                Column(verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)) {
                    Text(
                        text = buildAnnotatedString {
                            // Each line keeps its label in the Text's onSurfaceVariant colour;
                            // only the quantity span inside withStyle overrides colour and weight,
                            // with a single space appended between them.
                            append(stringResource(Res.string.features_shipment__in_application))
                            append(" ")
                            withStyle(
                                SpanStyle(
                                    color = HaloTheme.colors.onSurface,
                                    fontWeight = FontWeight.Medium
                                ),
                            ) {
                                append(
                                    StockString(
                                        position.targetQuantity,
                                        position.product.unit,
                                    )
                                )
                            }
                        },
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodyMedium,
                    )
                    // The colour is chosen from the position's own isTargetQuantityReached flag
                    // rather than by comparing quantity with targetQuantity here, so the rule for
                    // "reached" lives in the model.
                    val quantityColor = if (position.isTargetQuantityReached) {
                        HaloTheme.colors.onSurface
                    } else {
                        HaloTheme.colors.error
                    }
                    Text(
                        text = buildAnnotatedString {
                            append(stringResource(Res.string.features_shipment__counted))
                            append(" ")
                            withStyle(
                                SpanStyle(
                                    color = quantityColor,
                                    fontWeight = FontWeight.Medium
                                ),
                            ) {
                                // The counted quantity uses the same unit as the requested one, so
                                // both lines stay directly comparable.
                                append(
                                    StockString(
                                        position.quantity,
                                        position.product.unit,
                                    )
                                )
                            }
                        },
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodyMedium,
                    )
                }
            },
        )

        // Both conditions must hold: with the default flag false the marker never appears. The
        // check is an exact float comparison, so a count of 0.001f shows no marker, while 0f (or
        // -0f) does.
        if (position.quantity == 0f && isVisibleZeroQuantityStatus) {
            ZeroQuantityStatus()
        }
    }
}

// Error-coloured triangle marker drawn over the right edge of the card
@Composable
fun ZeroQuantityStatus(
    modifier: Modifier = Modifier,
) {
    // A fresh Modifier fills the width first, and the caller's modifier is chained after it
    // through then, so the triangle is drawn across the full card width whatever the caller
    // passes.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(modifier.statusTriangleRight(HaloTheme.colors.error))
    )
}

@Composable
@Preview
private fun ProductCardPreview() {
    HaloTheme {
        // Only the required arguments are given, so the zero-quantity flag stays false, and with
        // quantity 2f the marker would not show in any case.
        ShipmentPositionCard(
            UiShipmentPositionInfo(
                id = "1",
                product = UiShipmentProduct(name = "Молоко 3,2%", plu = "3001", photo = null, unit = ProductUnit.ST, stock = 12f),
                targetQuantity = 4f,
                quantity = 2f,
            ),
            onClick = {},
        )
    }
}
