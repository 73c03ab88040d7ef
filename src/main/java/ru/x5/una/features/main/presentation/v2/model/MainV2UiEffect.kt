/*
 * Lists the effects the main screen can send to its view. Every subtype except ShowOnlyStatistics
 * also implements RouteUiEffect, including each Process object through its sealed parent. Effects
 * without arguments are data objects. Those carrying values are plain classes, so two instances
 * with the same values still compare unequal.
 */
package ru.x5.una.features.main.presentation.v2.model

import ru.x5.una.base.ui.screen.BaseScreenUiEffect
import ru.x5.una.base.ui.screen.RouteUiEffect
import ru.x5.una.features.awards.presentation.screen.AwardsScreenData
import ru.x5.una.features.tasks.common.domain.model.TaskType

/**
 * The main screen's effects: every one opens a screen, except ShowOnlyStatistics, which hands the
 * home screen its flag.
 */
sealed class MainV2UiEffect : BaseScreenUiEffect {

    data object Profile : MainV2UiEffect(), RouteUiEffect

    data object Search : MainV2UiEffect(), RouteUiEffect

    data object StoreTeam : MainV2UiEffect(), RouteUiEffect

    /**
     * Carries the id of the store selected now.
     */
    class StoreSelect(val selectedStoreId: Long) : MainV2UiEffect(), RouteUiEffect

    data object TaskGroups : MainV2UiEffect(), RouteUiEffect

    data object Processes : MainV2UiEffect(), RouteUiEffect

    data object CreateTask : MainV2UiEffect(), RouteUiEffect

    /**
     * Opens a task list for one group, given by its integer id.
     */
    class Tasks(val groupId: Int) : MainV2UiEffect(), RouteUiEffect

    /**
     * Needs both the task's id and its TaskType.
     */
    class Task(val taskId: String, val taskType: TaskType) : MainV2UiEffect(), RouteUiEffect

    data object Playground : MainV2UiEffect(), RouteUiEffect

    class Awards(val awardsScreenData: AwardsScreenData) : MainV2UiEffect(), RouteUiEffect

    /**
     * Not a route: it carries only the visibility flag for the statistics-only mode.
     */
    class ShowOnlyStatistics(val isVisible: Boolean) : MainV2UiEffect()

    /** A process opened from the main screen's process cards. */
    sealed class Process : MainV2UiEffect(), RouteUiEffect {
        /**
         * Each process is an argument-free data object, so opening one needs nothing from the card
         * beyond which object it is.
         */
        data object Acceptance : Process()
        data object ActsDisagreement : Process()
        data object BasketProducts : Process()
        data object CheckExpirationDates : Process()
        data object ExpirationDatesCalculator : Process()
        data object FivePost : Process()
        data object InnerMarking : Process()
        data object Inventory : Process()
        data object MainCashBox : Process()
        data object ManageRc : Process()
        data object Manufacture : Process()
        data object Markdown : Process()
        data object MarkdownIndigo : Process()
        data object PalletSortingRc : Process()
        data object PersonalSales : Process()
        data object PlanogramList : Process()
        data object PostProducts : Process()
        data object PostRc : Process()
        data object PriceTagsVerification : Process()
        data object PromoList : Process()
        data object QualityHour : Process()
        data object ReturnAndRelocation : Process()
        data object SealControl : Process()
        data object ShopEquipmentRegistry : Process()
        data object WriteOffGk : Process()
        data object WriteOffMrm : Process()
    }
}
