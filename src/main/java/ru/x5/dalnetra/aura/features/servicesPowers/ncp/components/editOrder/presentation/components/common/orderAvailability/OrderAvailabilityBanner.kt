/*
 * Models which availability banner the edit-order screen shows, and renders it.
 * OrderAvailabilityBanner is a closed set of states: four fixed objects, one case that depends on
 * a gk flag, and an Available case that carries its own text. The Banner extension turns a state
 * into a design-system banner. Available becomes an attention banner with custom colours and text
 * supplied by the caller, and every other state becomes a negative banner whose texts come from
 * string resources. Because the interface is sealed, the when inside Banner must name every state,
 * so adding a state forces a new branch there.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.orderAvailability

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.Res
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__approve_button
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__correction_and_sending_are_not_available
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__order_approve_in_gk
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__order_is_sent_earlier
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__order_unavailable
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__order_was_canceled
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__period_not_started_yet
import evnetra.features.ncp.consumables.components.editorder.presentation.generated.resources.features_services_powers_ncp__to_orders_button
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBanner
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloAttentionBannerDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.BannerTextButton
import ru.x5.dalnetra.aura.common.ui.ds.components.banner.HaloNegativeBanner
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

sealed interface OrderAvailabilityBanner {

    data object RejectedByTm : OrderAvailabilityBanner

    data object RejectedBySm : OrderAvailabilityBanner

    data object Unavailable : OrderAvailabilityBanner

    /**
     * isGk only chooses which pair of resource strings the banner shows; the choice is made in the
     * last branch of Banner.
     */
    data class UnavailableChangesSaved(
        val isGk: Boolean,
    ) : OrderAvailabilityBanner

    data object PeriodNotStarted : OrderAvailabilityBanner

    /**
     * The only state whose text comes from outside. A null description is shown as an empty string
     * through orEmpty.
     */
    data class Available(
        val title: String,
        val description: String?,
    ) : OrderAvailabilityBanner
}

@Composable
internal fun OrderAvailabilityBanner.Banner(modifier: Modifier = Modifier) {
    // The Available branch draws an attention banner with the ext.color4Lowest container colour
    // and the ext.color4Highest border colour. All other branches draw a HaloNegativeBanner.
    when (this) {
        is OrderAvailabilityBanner.Available -> HaloAttentionBanner(
            title = title,
            description = description.orEmpty(),
            modifier = modifier,
            colors = HaloAttentionBannerDefaults.colors(
                containerColor = HaloTheme.colors.ext.color4Lowest,
                borderColor = HaloTheme.colors.ext.color4Highest,
            ),
        )

        // Unavailable and PeriodNotStarted differ only in their title. Both pass an empty
        // description and the same to-orders button text.
        OrderAvailabilityBanner.Unavailable -> HaloNegativeBanner(
            title = stringResource(Res.string.features_services_powers_ncp__order_is_sent_earlier),
            modifier = modifier,
            description = "",
            actions = { BannerTextButton(stringResource(Res.string.features_services_powers_ncp__to_orders_button)) },
        )

        OrderAvailabilityBanner.PeriodNotStarted -> HaloNegativeBanner(
            title = stringResource(Res.string.features_services_powers_ncp__period_not_started_yet),
            modifier = modifier,
            description = "",
            actions = { BannerTextButton(stringResource(Res.string.features_services_powers_ncp__to_orders_button)) },
        )

        // RejectedByTm and RejectedBySm share the order_unavailable title but differ in
        // description and button text: this branch uses the approve label, and RejectedBySm uses
        // the to-orders label.
        OrderAvailabilityBanner.RejectedByTm -> HaloNegativeBanner(
            title = stringResource(Res.string.features_services_powers_ncp__order_unavailable),
            description = stringResource(Res.string.features_services_powers_ncp__correction_and_sending_are_not_available),
            modifier = modifier,
            actions = { BannerTextButton(stringResource(Res.string.features_services_powers_ncp__approve_button)) },
        )

        OrderAvailabilityBanner.RejectedBySm -> HaloNegativeBanner(
            title = stringResource(Res.string.features_services_powers_ncp__order_unavailable),
            description = stringResource(Res.string.features_services_powers_ncp__order_was_canceled),
            modifier = modifier,
            actions = { BannerTextButton(stringResource(Res.string.features_services_powers_ncp__to_orders_button)) },
        )

        is OrderAvailabilityBanner.UnavailableChangesSaved -> {
            // Resource ids are picked first and resolved afterwards, so both cases share one
            // banner call. For example, isGk = true gives order_unavailable with
            // order_approve_in_gk, and false gives order_is_sent_earlier with
            // correction_and_sending_are_not_available.
            val (title, description) = if (isGk) {
                Res.string.features_services_powers_ncp__order_unavailable to Res.string.features_services_powers_ncp__order_approve_in_gk
            } else {
                Res.string.features_services_powers_ncp__order_is_sent_earlier to Res.string.features_services_powers_ncp__correction_and_sending_are_not_available
            }
            // Unlike every other negative banner here, this call passes no actions argument, so
            // the banner's default actions apply.
            HaloNegativeBanner(
                title = stringResource(title),
                description = stringResource(description),
                modifier = modifier,
            )
        }
    }
}
