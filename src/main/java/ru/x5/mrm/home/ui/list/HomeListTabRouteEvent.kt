/*
 * Sealed set of destinations that a home list tab can route to. Three of them are classes with an
 * argument: a task filter id, a supermarket page type and a WRS site path. All the others are data
 * objects with no argument. Because the class is sealed, an exhaustive when over it must gain a
 * branch whenever a member is added.
 */
package ru.x5.mrm.home.ui.list

import ru.x5.mrm.supermarket.pageadapter.FragmentPageType

/**
 * Navigation targets of a home list tab (declared nowhere; the members its view model posts and
 * its screen opens).
 */
sealed class HomeListTabRouteEvent {
    /**
     * Tasks, Supermarket and OpenWrsSite are plain classes, so two events with equal arguments are
     * not equal and their toString omits the values, unlike the data objects here.
     */
    class Tasks(val filterId: Int) : HomeListTabRouteEvent()
    class Supermarket(val fragmentPageType: FragmentPageType) : HomeListTabRouteEvent()
    /**
     * Carries the site path to open; OpenWrsApp, by contrast, carries nothing.
     */
    class OpenWrsSite(val path: String) : HomeListTabRouteEvent()
    data object OpenWrsApp : HomeListTabRouteEvent()
    data object PlanningTasks : HomeListTabRouteEvent()
    data object ShopEquipment : HomeListTabRouteEvent()
    data object Markdown : HomeListTabRouteEvent()
    data object MarkdownIndigo : HomeListTabRouteEvent()
    data object InnerMarking : HomeListTabRouteEvent()
    data object PalletAcceptance : HomeListTabRouteEvent()
    data object PalletSortingRc : HomeListTabRouteEvent()
    data object ManageRc : HomeListTabRouteEvent()
    data object LayoutRc : HomeListTabRouteEvent()
    data object Layout : HomeListTabRouteEvent()
    data object ActsDisagreement : HomeListTabRouteEvent()
    data object InventoryLocal : HomeListTabRouteEvent()
    data object WriteOff : HomeListTabRouteEvent()
    data object FivePost : HomeListTabRouteEvent()
    data object Manufacture : HomeListTabRouteEvent()
    data object PlanogramList : HomeListTabRouteEvent()
    data object QualityHour : HomeListTabRouteEvent()
    data object Statistic : HomeListTabRouteEvent()
    /**
     * A destination separate from Statistic, and routed on its own.
     */
    data object Statistic_V2 : HomeListTabRouteEvent()
    data object WriteOffGk : HomeListTabRouteEvent()
    data object SealControl : HomeListTabRouteEvent()
    data object ManagerTaskListGk : HomeListTabRouteEvent()
    data object ReturnAndRelocation : HomeListTabRouteEvent()
    data object PromoCalendar : HomeListTabRouteEvent()
    data object MainCashBox : HomeListTabRouteEvent()
    data object Una : HomeListTabRouteEvent()
    data object BasketProducts : HomeListTabRouteEvent()
    data object Exploitation : HomeListTabRouteEvent()
}
