/*
 * Holds the current home bar UI state and builds each new state by copying it with a few fields
 * changed, storing the copy back into state and returning it. Callers can render the returned
 * value directly. Because every update starts from the latest stored state, updates to different
 * fields made one after another accumulate instead of discarding each other. The manager also
 * exposes a localized message about partially blocked functionality, which the resource delegate
 * resolves lazily on first access.
 */
package ru.x5.mrm.home.ui.bar

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.home.ui.bar.model.UiProfile
import ru.x5.mrm.home.ui.choiceStore.model.UiStore
import ru.x5.mrm.home.ui.components.model.StoreVisibleState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.una.features.employees.common.domain.model.Employee

/**
 * The resource delegate is a plain constructor parameter rather than a stored property, used only
 * to back the lazily resolved message string.
 */
class HomeBarStateManager(
    resourceDelegate: ResourceDelegate,
) : BaseStateManager<HomeBarUIState>() {

    /**
     * Starts from a default HomeBarUIState and is overwritten by every update method. The profile
     * update formats today's shift start and end as HH_MM, and each stays null when the employee
     * has no shift today or the shift lacks that time.
     */
    override var state = HomeBarUIState()

    // -------------------------------------------------------------------------
    // Resources
    // -------------------------------------------------------------------------

    val applicationPartiallyBlockedMessage: String
            by resourceDelegate.lazyString(R.string.functionality_application_partially_blocked)

    // -------------------------------------------------------------------------
    // Update state
    // -------------------------------------------------------------------------

    /**
     * Обновление экрана данными профиля
     */
    fun update(
        profile: Employee,
        isHasPrintList: Boolean,
    ): HomeBarUIState =
        state
            .copy(
                profile = UiProfile(
                    photoUrl = profile.photo,
                    username = profile.username,
                    firstName = profile.firstName,
                    lastName = profile.lastName,
                    shiftTimeBegin = profile.todayShift?.startDateTime?.format(DateTimePattern.HH_MM),
                    shiftTimeEnd = profile.todayShift?.endDateTime?.format(DateTimePattern.HH_MM),
                ),
                isHasPrintList = isHasPrintList,
            )
            .apply { state = this }

    /**
     * Обновление экрана данными о печати ценников
     */
    fun update(
        isHasPrintList: Boolean,
    ): HomeBarUIState =
        state
            .copy(
                isHasPrintList = isHasPrintList,
            )
            .apply { state = this }

    /**
     * Обновление экрана данными со счётчиком задач
     */
    fun update(
        taskCounter: Int,
    ): HomeBarUIState =
        state
            .copy(
                taskCounter = taskCounter,
            )
            .apply { state = this }

    /**
     * Обновление состояния блокировки приложения
     */
    fun updateIsBlockingFunctionality(isBlockingFunctionality: Boolean): HomeBarUIState =
        state
            .copy(
                isBlockingFunctionality = isBlockingFunctionality,
            )
            .apply { state = this }

    /**
     * Обновление состояния необходимости выбора магазина
     */
    fun updateIsStoreSelectionRequired(
        isStoreSelectionRequired: Boolean,
        isStoreSelectionAvailable: Boolean = true,
    ): HomeBarUIState =
        state
            .copy(
                storeVisibleState = when {
                    // Selection is required and available, so the store is shown with its button.
                    // For example, a call with only true (availability defaulting to true) yields
                    // SHOW_WITH_BUTTON.
                    isStoreSelectionRequired &&
                        isStoreSelectionAvailable -> StoreVisibleState.SHOW_WITH_BUTTON
                    // Selection is required but not available, so the store is shown without the
                    // button. When selection is not required the store is hidden whatever the
                    // availability, so (false, true) and (false, false) both yield HIDE.
                    isStoreSelectionRequired &&
                        !isStoreSelectionAvailable -> StoreVisibleState.SHOW_WITHOUT_BUTTON
                    else -> StoreVisibleState.HIDE
                },
            )
            .apply { state = this }

    /**
     * Обновление информации о выбранном магазине
     */
    fun updateStore(
        id: Long,
        sapId: String,
        name: String,
    ): HomeBarUIState =
        state
            .copy(
                store = UiStore(
                    id = id,
                    sapId = sapId,
                    name = name,
                    address = "",
                    email = "",
                    phoneNum = "",
                    phoneNumAdd = "",
                ),
            )
            .apply { state = this }
}
