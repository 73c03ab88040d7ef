/*
 * Renders one cart line of a capex order by filling the slots of the shared OrderProductCard from
 * a UiCartProduct. The title slot carries a clickable write-off label that calls onWriteOffClick.
 * The info slot shows the unit price, the quantum size and the price per quantum. The actions slot
 * holds the delete button, the counter and the total price. Clicks leave the card only through the
 * two callbacks and the counter model, and the card keeps no state beyond a remembered link
 * listener and number formatter.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.ui

import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action.ProductAction
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.WebImage
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle

import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__add_number
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__per_item_postfix
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__plu_value
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__price
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__quantum_postfix
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__quantum_size
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__write_off_value

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.utils.formatAsRubles
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action.ProductCardActionCounter
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action.ProductCardActionDelete
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.order.OrderProductCard
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.model.UiCartProduct
import ru.x5.dalnetra.platform.core.formatting.text.decimalFormatter

/**
 * Tag for the single clickable link annotation in the title; it is only attached here and not read
 * back by this file.
 */
private const val WRITE_OFF_TAG = "write_off_number"

/**
 * Displays precomputed values only: price, quantumPrice and totalPrice come from the model as they
 * are, and nothing is derived from the counter amount here.
 */
@Composable
internal fun CapexOrderProductCard(
    product: UiCartProduct,
    onDeleteClick: () -> Unit,
    onWriteOffClick: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes to the outer card, while every inner element uses fresh
    // modifiers.
    OrderProductCard(
        image = product.image,
        title = {
            Column(verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1)) {
                // A null document number falls back to the "add number" string; either way the
                // same link and callback are used, so one tap target serves both adding and
                // viewing a number.
                val writeOffNumberValue = product.writeOffDocumentNumber
                    ?: stringResource(Res.string.features_sap_ncp_capex__add_number)

                Text(
                    text = buildAnnotatedString {
                        // The label and the number are wrapped in one link, so tapping any part of
                        // the string fires onWriteOffClick.
                        withLink(
                            LinkAnnotation.Clickable(
                                tag = WRITE_OFF_TAG,
                                linkInteractionListener = remember(onWriteOffClick) {
                                    LinkInteractionListener {
                                        // The listener ignores the annotation it receives and just
                                        // forwards to the callback.
                                        onWriteOffClick.invoke()
                                    }
                                }
                            )
                        ) {
                            // The label is drawn without decoration and the number below is
                            // underlined, so only the number looks like a link although both are
                            // clickable.
                            withStyle(
                                SpanStyle(
                                    textDecoration = TextDecoration.None,
                                    color = HaloTheme.colors.outlineVariant
                                )
                            ) {
                                append(stringResource(Res.string.features_sap_ncp_capex__write_off_value))
                                // The trailing space keeps the label apart from the number, since
                                // the two are appended with no other separator.
                                append(" ")
                            }

                            withStyle(
                                SpanStyle(
                                    textDecoration = TextDecoration.Underline,
                                    color = HaloTheme.colors.outlineVariant
                                )
                            ) {
                                append(writeOffNumberValue)
                            }
                        }
                    },
                    color = HaloTheme.colors.outlineVariant,
                    style = HaloTheme.typography.bodyMedium
                )

                // The product name sits under the write-off line and uses the default text style
                // and colour.
                Text(
                    text = product.title
                )
            }
        },
        subtitle = {
            Text(
                text = stringResource(
                    Res.string.features_sap_ncp_capex__plu_value,
                    product.plu
                )
            )

        },
        additionalInfoContent = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // First info row: unit price with the per-item postfix, then the quantum size
                // after a fixed gap.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = product.price.formatAsRubles() + stringResource(Res.string.features_sap_ncp_capex__per_item_postfix),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodySmall
                    )
                    Spacer(Modifier.width(HaloTheme.spacings.m4))
                    // Remembered without keys, so one formatter is created per composition and
                    // kept. It is set to two decimal places with trailing zeros trimmed.
                    val decimalFormat = remember {
                        decimalFormatter(
                            decimalPlaces = 2,
                            trimTrailingZeros = true
                        )
                    }
                    // A null unit name becomes an empty string, so the size text is still
                    // formatted, only without a unit.
                    Text(
                        text = stringResource(
                            Res.string.features_sap_ncp_capex__quantum_size,
                            decimalFormat.format(product.quantum),
                            product.counter.unitName.orEmpty()
                        ),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodySmall
                    )
                }
                // Second info row: label, quantum price and postfix use three different text
                // styles and are aligned by baseline so their text sits on one line.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(Res.string.features_sap_ncp_capex__price),
                        color = HaloTheme.colors.outlineVariant,
                        style = HaloTheme.typography.bodyMedium,
                        modifier = Modifier.alignByBaseline()
                    )
                    // Only the label and price are separated by a spacer, so the postfix follows
                    // the price directly.
                    Spacer(Modifier.width(HaloTheme.spacings.m2))
                    Text(
                        text = product.quantumPrice.formatAsRubles(),
                        color = HaloTheme.colors.onSurface,
                        style = HaloTheme.typography.labelLarge,
                        modifier = Modifier.alignByBaseline()
                    )
                    Text(
                        text = stringResource(Res.string.features_sap_ncp_capex__quantum_postfix),
                        color = HaloTheme.colors.onSurfaceVariant,
                        style = HaloTheme.typography.bodySmall,
                        modifier = Modifier.alignByBaseline()
                    )
                }
            }
        },
        actions = {
            Spacer(Modifier.height(HaloTheme.spacings.m8))
            Row(
                horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Deletion is passed straight to the caller; the test tags let UI tests find each
                // control.
                ProductCardActionDelete(
                    onClick = onDeleteClick,
                    modifier = Modifier.testTag("CapexOrderProductCard_ActionDelete")
                )

                // The counter model holds its own amount, unit, enabled flag and onOperation
                // callback, so quantity changes bypass this card's parameters entirely.
                ProductCardActionCounter(
                    model = product.counter,
                    modifier = Modifier.testTag("CapexOrderProductCard_ActionCounter")
                )

                // weight(1f) gives the total all width left after the two controls, and End
                // alignment pushes it to the right edge.
                Text(
                    text = product.totalPrice.formatAsRubles(),
                    color = HaloTheme.colors.onSurface,
                    textAlign = TextAlign.End,
                    style = HaloTheme.typography.titleMedium,
                    modifier = Modifier.weight(1f)
                )
            }
        },
        modifier = modifier
    )
}

/**
 * The null writeOffDocumentNumber shows the placeholder text. The total of 2400.0 is entered by
 * hand as amount 2 × price 1200.0, because the card does not compute it.
 */
@Preview
@Composable
private fun Preview() = HaloTheme {
    CapexOrderProductCard(
        product = UiCartProduct(
            id = "1",
            plu = "298576",
            image = WebImage(),
            title = "Стеллаж",
            price = 1200.0,
            totalPrice = 2400.0,
            quantum = 1.0,
            quantumPrice = 1200.0,
            writeOffDocumentNumber = null,
            counter = ProductAction.AmountCounter(amount = 2.0, unitName = "шт", onOperation = {}, enabled = true),
        ),
        onDeleteClick = {},
    )
}
