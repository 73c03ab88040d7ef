/*
 * A closed set of one-off effects for the search screen: leaving it, opening a found task by id
 * and type, opening a task group's list, or opening a task manager or a process screen. Only Task
 * and RouteToTasks carry data. All the other cases are data objects, so each is a single instance
 * that prints by its name.
 */
package ru.x5.una.features.search.ui.model

import ru.x5.una.base.ui.screen.BaseScreenUiEffect
import ru.x5.una.features.tasks.common.ui.model.UiTaskType

/**
 * Команды экрана поиска: куда перейти по найденной задаче, группе задач или процессу.
 */
sealed class SearchUiEffect : BaseScreenUiEffect {
    /**
     * Carries no data; handlers match it by identity.
     */
    data object Back : SearchUiEffect()

    /** Найденная задача: открывается по своему типу. */
    class Task(val id: String, val type: UiTaskType) : SearchUiEffect()

    /** Список задач группы по её идентификатору. */
    class RouteToTasks(val taskGroupTypeId: Int) : SearchUiEffect()
    /**
     * Task and RouteToTasks above are plain classes, so two of them with equal fields are still
     * unequal. These objects are singletons, so two effects of the same kind always compare equal.
     */
    data object GkTaskManager : SearchUiEffect()
    data object PlannedTasks : SearchUiEffect()

    // Процессы
    data object ActsDisagreement : SearchUiEffect()
    data object BasketProducts : SearchUiEffect()
    data object CheckExpirationDates : SearchUiEffect()
    data object ExpirationDatesCalculator : SearchUiEffect()
    data object FivePost : SearchUiEffect()
    data object InnerMarking : SearchUiEffect()
    data object Inventory : SearchUiEffect()
    data object LayoutRc : SearchUiEffect()
    data object MainCashBox : SearchUiEffect()
    data object ManageRc : SearchUiEffect()
    data object Manufacture : SearchUiEffect()
    data object Markdown : SearchUiEffect()
    data object MarkdownIndigo : SearchUiEffect()
    data object PalletAcceptance : SearchUiEffect()
    data object PalletSortingRc : SearchUiEffect()
    data object PersonalSales : SearchUiEffect()
    data object PlanogramList : SearchUiEffect()
    data object PostProduct : SearchUiEffect()
    data object PriceTagsVerification : SearchUiEffect()
    data object PromoCalendar : SearchUiEffect()
    data object QualityHour : SearchUiEffect()
    data object ReturnAndRelocation : SearchUiEffect()
    data object SealControl : SearchUiEffect()
    data object ShopEquipment : SearchUiEffect()
    data object WriteOff : SearchUiEffect()
    data object WriteOffGk : SearchUiEffect()
}
