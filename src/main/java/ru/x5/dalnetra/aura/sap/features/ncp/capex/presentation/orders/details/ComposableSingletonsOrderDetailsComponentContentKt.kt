/*
 * Keeps composable lambdas as shared values that are built once, not on each recomposition, for
 * use by the order details content. Two draw 24-size icons from HaloIcons. Two draw the reject and
 * approve labels from string resources in the bodyMedium style. One draws nothing. The last
 * renders OrderDetailsComponentContent with a fixed, hard-coded order and an intent handler that
 * ignores every intent, and it passes the empty lambda as one of its arguments.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import evnetra.features.ncp.capex.presentation.generated.resources.Res
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__approve
import evnetra.features.ncp.capex.presentation.generated.resources.features_sap_ncp_capex__reject

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.messageBubbleLinesH
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.core.emptyImage
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details.model.UiOrderDetails
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details.model.UiOrderProduct
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.UiOrderStatus

/**
 * Every member is an internal val set up when the object is first accessed, so all callers share
 * each lambda instance.
 */
internal object `ComposableSingletons$OrderDetailsComponentContentKt` {
    /**
     * Draws only the arrowLeft icon; any click handling must come from the composable that hosts
     * this slot.
     */
    internal val `lambda$177372372`: @Composable (() -> Unit) = {
        Icon(HaloIcons.X24.arrowLeft)
    }

    /**
     * Same shape as the arrow slot, but it draws the messageBubbleLinesH icon.
     */
    internal val `lambda$845999865`: @Composable (() -> Unit) = {
        Icon(HaloIcons.X24.messageBubbleLinesH)
    }

    /**
     * The label is looked up through stringResource at composition time, so the text comes from
     * the resource set active at that moment.
     */
    internal val `lambda$_103778858`: @Composable (() -> Unit) = {
        Text(
            text = stringResource(Res.string.features_sap_ncp_capex__reject),
            style = HaloTheme.typography.bodyMedium,
        )
    }

    /**
     * Mirrors the reject label with the approve string and the same typography, so both action
     * labels match in style.
     */
    internal val `lambda$1856272968`: @Composable (() -> Unit) = {
        Text(
            text = stringResource(Res.string.features_sap_ncp_capex__approve),
            style = HaloTheme.typography.bodyMedium,
        )
    }

    /**
     * Empty slot content; lambda$300047788 passes it positionally to OrderDetailsComponentContent,
     * so that slot renders nothing there.
     */
    internal val `lambda$681775019`: @Composable (() -> Unit) = {}

    /**
     * The Content state sets canHandle = true and holds two products, one with notAppliance null
     * and one with a value, so both cases of that field are drawn; onIntent = {} drops every
     * intent, so interactions here have no effect.
     */
    internal val `lambda$300047788`: @Composable (() -> Unit) = {
        OrderDetailsComponentContent(
            requestId = "029323132",
            state = OrderDetailsComponent.State.Content(
                order = UiOrderDetails(
                    id = "0",
                    number = "0123124",
                    buyerOrganization = "ООО Капекс - оборудование",
                    status = UiOrderStatus.NOT_PROCESSED,
                    date = "23.04.2025",
                    time = "13:23",
                    itemsCount = "6",
                    grossPrice = "188 217,68",
                    tax = "188,68",
                    delivery = "188,68",
                    total = "188 217,68",
                    products = listOf(
                        UiOrderProduct(
                            id = "0",
                            title = "Полка складского стеллажа 1250 мм",
                            plu = "80100448",
                            amount = "1.0",
                            measure = "шт.",
                            image = emptyImage,
                            pricePerItem = "1776,57",
                            appliance = "123123312",
                            notAppliance = null
                        ),
                        UiOrderProduct(
                            id = "1",
                            title = "Горка овощ выкат баз850 Дуб корбридж нат",
                            plu = "80239832",
                            amount = "1.0",
                            measure = "шт.",
                            image = emptyImage,
                            pricePerItem = "8\u2009351,57",
                            appliance = "123123312",
                            notAppliance = "2112312323123"
                        )
                    ),
                    statusComment = "Цена 10 позиций превышает установленный бюджет на 15%"
                ),
                canHandle = true
            ),
            `lambda$681775019`,
            onIntent = {},
        )
    }
}
