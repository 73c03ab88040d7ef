package ru.x5.dalnetra.analytics.health.presentation.screen.clusterHealth.component

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.resume

/**
 * Resume hook; built one-time, it refreshes state on the first resume only and then detaches.
 */
class ResumeCallback(
  private val isOneTime: Boolean,
  private val lifecycle: Lifecycle,
  private val component: DefaultClusterHealthComponent,
) : Lifecycle.Callbacks {

  override fun onResume() {
    // Unsubscribing before the update keeps later resumes from refreshing again.
    if (isOneTime) {
      lifecycle.unsubscribe(this)
    }
    // updateState is a member extension of the component, so it needs the component in scope
    with(component) {
      component.updateState { ClusterHealthComponentModel.updateState(it) }
    }
    component.clusterInfoBlockComponentLifecycle.resume()
  }
}
