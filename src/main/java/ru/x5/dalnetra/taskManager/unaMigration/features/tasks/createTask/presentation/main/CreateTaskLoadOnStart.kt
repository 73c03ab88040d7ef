/*
 * Lifecycle callback that asks the create-task component to load on every start, or only on the
 * first start when isOneTime is set.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.createTask.presentation.main

import com.arkivanov.essenty.lifecycle.Lifecycle

/** Posts [CreateTaskComponent.Intent.Load] when the lifecycle starts. */
internal class CreateTaskLoadOnStart(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultCreateTaskComponent,
) : Lifecycle.Callbacks {

    override fun onStart() {
        if (isOneTime) {
            // Unsubscribing before posting means a one-time callback never runs on later starts.
            lifecycle.unsubscribe(this)
        }
        component.postIntent(CreateTaskComponent.Intent.Load)
    }
}
