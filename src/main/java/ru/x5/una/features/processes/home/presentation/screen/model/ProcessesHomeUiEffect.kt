/*
 * Enumerates the one-time effects the processes home screen can emit: Back plus one object for
 * each process destination. Each is a singleton with no data. Some cases also implement
 * RouteUiEffect, so consumers can tell them apart from the rest by a type check.
 */
package ru.x5.una.features.processes.home.presentation.screen.model

import ru.x5.una.base.ui.screen.BaseScreenUiEffect
import ru.x5.una.base.ui.screen.RouteUiEffect

/**
 * Sealed, so an exhaustive when over these effects must cover every object listed here. Each case
 * is a data object, so it has readable toString and equality without carrying any payload.
 */
sealed class ProcessesHomeUiEffect : BaseScreenUiEffect {

    data object Back : ProcessesHomeUiEffect()
    /**
     * Acceptance is one of the cases that also implement RouteUiEffect, alongside the others
     * declared the same way below.
     */
    data object Acceptance : ProcessesHomeUiEffect(), RouteUiEffect
    data object FivePost : ProcessesHomeUiEffect()
    data object ShopEquipmentRegistry : ProcessesHomeUiEffect()
    data object Inventory : ProcessesHomeUiEffect(), RouteUiEffect
    data object PersonalSales : ProcessesHomeUiEffect()
    data object CheckExpirationDates : ProcessesHomeUiEffect()
    data object BasketProducts : ProcessesHomeUiEffect()
    data object PriceTagsVerification : ProcessesHomeUiEffect()
    data object PalletSortingRc : ProcessesHomeUiEffect()
    data object MainCashBox : ProcessesHomeUiEffect()
    data object PlanogramList : ProcessesHomeUiEffect()
    data object ManageRc : ProcessesHomeUiEffect()

    data object PromoList : ProcessesHomeUiEffect()
    data object InnerMarking : ProcessesHomeUiEffect()
    data object WriteOffGk : ProcessesHomeUiEffect(), RouteUiEffect
    data object WriteOffMrm : ProcessesHomeUiEffect(), RouteUiEffect

    data object SealControl : ProcessesHomeUiEffect(), RouteUiEffect
    data object QualityHour : ProcessesHomeUiEffect(), RouteUiEffect
    data object Markdown : ProcessesHomeUiEffect(), RouteUiEffect
    data object MarkdownIndigo : ProcessesHomeUiEffect(), RouteUiEffect
    data object Manufacture : ProcessesHomeUiEffect()
    data object ExpirationDatesCalculator : ProcessesHomeUiEffect()
    data object PostProducts : ProcessesHomeUiEffect(), RouteUiEffect

    data object PostRc : ProcessesHomeUiEffect()
    data object ActsDisagreement : ProcessesHomeUiEffect(), RouteUiEffect
    data object ReturnAndRelocation : ProcessesHomeUiEffect()
}
