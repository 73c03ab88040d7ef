/*
 * Drives the instruction dialog as an MVI component. The constructor seeds the state with the
 * instruction text and an optional title. Every intent ends by calling onDismissed, so the owner
 * decides how the dialog is removed. Analytics are resolved through Koin and tied to the component
 * lifecycle during construction.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.instruction

import com.arkivanov.decompose.ComponentContext

import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.model.Screen
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.instruction.analytics.InstructionAnalytics

class DefaultInstructionComponent(
    componentContext: ComponentContext,
    private val screenName: Screen,
    instruction: String,
    private val onDismissed: () -> Unit,
    title: String? = null,
) : DefaultMviComponent<InstructionComponent.Intent, InstructionComponent.State, InstructionComponent.Effect>(
    componentContext = componentContext,
    initialState = InstructionComponent.State(
        instruction = instruction,
        title = title,
    )
), InstructionComponent {

    /**
     * Injected lazily, with screenName handed to Koin as the definition's parameter.
     */
    private val instructionAnalytics: InstructionAnalytics by inject { parametersOf(screenName) }

    init {
        setupLifecycleAnalyticEvents(instructionAnalytics)
    }
    override fun handleIntent(intent: InstructionComponent.Intent) = when (intent) {
        InstructionComponent.Intent.OkButtonClick -> {
            // Only the OK button logs an analytics event before closing; a plain dismissal closes
            // without one.
            instructionAnalytics.okClicked()
            onDismissed()
        }

        InstructionComponent.Intent.Dismissed -> {
            onDismissed()
        }
    }
}
