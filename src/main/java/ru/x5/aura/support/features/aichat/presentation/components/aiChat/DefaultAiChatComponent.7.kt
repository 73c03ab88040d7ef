/*
 * Records when a dialog was opened and mirrors the grade flag into screen state.
 * createDialogOpenedRecord passes the current time and dialog id to the session handler, and
 * observeGradeState copies each emitted grade value into state.
 */
package ru.x5.aura.support.features.aichat.presentation.components.aiChat

import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.launch
import ru.x5.aura.support.features.aichat.domain.model.LastOpenedDialogInfoModel
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

@OptIn(ExperimentalTime::class)
class DefaultAiChatComponent : DefaultScreenMviComponent<AiChatComponent.Intent, AiChatComponent.State, AiChatComponent.Effect, AiChatComponent.Route>(), AiChatComponent {



    suspend fun createDialogOpenedRecord(dialogId: String) {
        // The timestamp is taken from the system clock at the moment of the call.
        getDialogSessionHandler().setLastDialogOpenedAt(
            LastOpenedDialogInfoModel(Clock.System.now(), dialogId)
        )
    }



    private fun observeGradeState() {
        launch {
            getGradeInteractor().observeGradeIsGiven().collect { gradeIsGiven ->
                updateState(
                    newState = state.value.copy(
                        gradeIsGiven = gradeIsGiven,
                        errorStateComponent = gradeIsGiven.takeIf { !it }
                            ?.let { state.value.errorStateComponent }
                    )
                )
            }
        }
    }

}
