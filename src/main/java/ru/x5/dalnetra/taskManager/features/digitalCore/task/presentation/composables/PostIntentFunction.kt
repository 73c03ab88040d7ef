/*
 * Wraps the screen component as a plain function from Intent to Unit, so a caller can pass intents
 * on without holding the component. Each call forwards to postIntent.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.composables

import ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component.DigitalCoreTaskScreenComponent

internal class PostIntentFunction(
    private val component: DigitalCoreTaskScreenComponent
) : (DigitalCoreTaskScreenComponent.Intent) -> Unit {
    override fun invoke(intent: DigitalCoreTaskScreenComponent.Intent) {
        component.postIntent(intent)
    }
}
