/*
 * Declares the contract of the employee profile screen as an MVI component. The screen sends
 * Intent objects, observes a State snapshot and can be told to leave through a Route. Effect has
 * no subtypes, so this screen emits no one-off effects, and Back is the only navigation target.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.profile

import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.aura.features.employee.presentation.model.UiEmployeeProfile
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface EmployeeProfileComponent : ScreenMviComponent<
        EmployeeProfileComponent.Intent,
        EmployeeProfileComponent.State,
        EmployeeProfileComponent.Effect,
        EmployeeProfileComponent.Route> {

    /**
     * Every field has a default, so State() is the starting screen: an empty profile, no role
     * known yet, shifts shown and not loading.
     */
    data class State(
        val data: UiEmployeeProfile = UiEmployeeProfile(),
        val role: Role? = null,
        @Deprecated(
            message = "\u0412\u0440\u0435\u043c\u0435\u043d\u043d\u043e\u0435 \u0440\u0435\u0448\u0435\u043d\u0438\u044f \u0434\u043b\u044f \u0441\u043a\u0440\u044b\u0442\u0438\u044f \u0441\u043c\u0435\u043d \u0422\u04215/\u0422\u0421\u0427. https://tasks.example/space/17096/boards/card/2751464",
        )
        val areShiftsEnabled: Boolean = true,
        val isLoading: Boolean = false,
    ) : UiState

    sealed interface Route : UiRoute {
        data object Back : Route
    }

    /**
     * Each intent is a data object with no payload. Back exists both as an intent and as the
     * matching route.
     */
    sealed interface Intent : UiIntent {
        data object Back : Intent
        data object EditShift : Intent
        data object ShowSchedule : Intent
        data object ActivateClicked : Intent
        data object Delete : Intent
    }

    sealed interface Effect : UiEffect
}
