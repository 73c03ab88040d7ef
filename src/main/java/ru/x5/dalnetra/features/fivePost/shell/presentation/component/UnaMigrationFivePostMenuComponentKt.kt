/*
 * Converts a chosen menu section into the navigation route the menu component emits, with the
 * Java-facing class name fixed by JvmName.
 */
@file:JvmName("UnaMigrationFivePostMenuComponentKt")

package ru.x5.dalnetra.features.fivePost.shell.presentation.component

import ru.x5.dalnetra.features.fivePost.shell.domain.model.FivePostMenuSection

fun FivePostMenuSection.toRoute(): UnaMigrationFivePostMenuComponent.Route {
    // The when has no else branch, so it must cover every section; adding a section without a
    // route here stops compilation.
    return when (this) {
        is FivePostMenuSection.ObtainBags -> UnaMigrationFivePostMenuComponent.Route.ObtainBags
        is FivePostMenuSection.ObtainCargoes -> UnaMigrationFivePostMenuComponent.Route.ObtainCargoes
        is FivePostMenuSection.ReceiveBags -> UnaMigrationFivePostMenuComponent.Route.ReceiveBags
        is FivePostMenuSection.Shipment -> UnaMigrationFivePostMenuComponent.Route.Shipment
        // Status is matched by equality instead of an is check, so it is a single value rather
        // than a subtype.
        FivePostMenuSection.Status -> UnaMigrationFivePostMenuComponent.Route.Status
        is FivePostMenuSection.ReturnToDistributionCenterPrepare -> {
            UnaMigrationFivePostMenuComponent.Route.ReturnToDistributionCenterPrepare
        }

        is FivePostMenuSection.ReturnToDistributionCenterReturn -> {
            UnaMigrationFivePostMenuComponent.Route.ReturnToDistributionCenterReturn
        }

        is FivePostMenuSection.Inventory -> UnaMigrationFivePostMenuComponent.Route.Inventory
    }
}
