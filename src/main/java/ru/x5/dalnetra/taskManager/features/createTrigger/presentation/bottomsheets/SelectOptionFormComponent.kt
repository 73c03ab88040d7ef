/*
 * The MVI contract for a bottom sheet that picks one trigger option from a list. State, Intent,
 * Route and Effect are the screen's data, user actions, navigation requests and one-off events; a
 * host component implements it and also owns back handling.
 */
package ru.x5.dalnetra.taskManager.features.createTrigger.presentation.bottomsheets

import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.NameOptionTrigger
import ru.x5.dalnetra.taskManager.features.createTrigger.presentation.model.TypeOptionTriggerTask

interface SelectOptionFormComponent :
    BaseScreenComponent<SelectOptionFormComponent.Intent, SelectOptionFormComponent.State, SelectOptionFormComponent.Effect, SelectOptionFormComponent.Route>,
    BackHandlerOwner {

    /**
     * selectedValue starts as null, before any option is chosen.
     */
    data class State(
        val typeOption: String = "",
        val options: List<NameOptionTrigger> = emptyList(),
        val selectedValue: NameOptionTrigger? = null,
        val customTypeIsError: Boolean = false
    ) : UiState

    sealed interface Intent : UiIntent {
        data object Dismissed : Intent
        data object Apply : Intent
        data class SelectedValue(val selectedItem: NameOptionTrigger) : Intent
        data class InputCustomTypeTask(val valueOption: NameOptionTrigger) : Intent
    }

    sealed interface Route : UiRoute {
        data object Back : Route
        /**
         * selectedOption is nullable, so a result can be returned without a chosen option;
         * typeOption is typed here, unlike the String in State.
         */
        data class BackWithResult(val typeOption: TypeOptionTriggerTask, val selectedOption: NameOptionTrigger?) :
            Route

        data class OpenBottomSheetWriteTypeTask(val valueOption: NameOptionTrigger) : Route
    }

    /**
     * No subtypes are declared, so this screen defines no one-off effects.
     */
    sealed interface Effect : UiEffect
}
