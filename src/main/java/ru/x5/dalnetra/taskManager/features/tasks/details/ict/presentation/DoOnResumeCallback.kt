package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation

import com.arkivanov.essenty.lifecycle.Lifecycle

internal class DoOnResumeCallback(
  private val isOneTime: Boolean,
  private val lifecycle: Lifecycle,
  private val component: DefaultIctTaskComponent
) : Lifecycle.Callbacks {
  override fun onResume() {
    // Unsubscribe first so that a one-time callback fires on at most one resume, however many
    // resumes follow.
    if (isOneTime) lifecycle.unsubscribe(this)
    // updateState is an extension declared inside the component, so it needs the component as dispatch receiver
    with(component) {
      component.updateState(RestoredAfterFullScreenViewer)
    }
  }
}
