/*
 * Declares the MVI contract of the notifications list. The view sends Intents for retry, back,
 * pull-to-refresh and two kinds of notification click, and it renders one of four States. Effect
 * has no subtypes here.
 */
package ru.x5.dalnetra.aura.features.notifications.list.presentation.component

import ru.x5.dalnetra.aura.features.notifications.list.presentation.model.UiNotificationGroups
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

interface NotificationsListComponent :
  MviComponent<NotificationsListComponent.Intent, NotificationsListComponent.State, NotificationsListComponent.Effect> {

  sealed interface Intent : UiIntent {
    data object RetryClicked : Intent
    data object BackClicked : Intent
    data object PulledToRefresh : Intent
    data class NotificationClicked(val notificationId: String) : Intent
    /**
     * Carries the action URL as well as the id, unlike a plain card click.
     */
    data class NotificationActionClicked(
      val notificationId: String,
      val actionUrl: String,
    ) : Intent
  }

  /**
   * Loading, Success, Empty and Error are separate cases. Only Success carries data: the grouped
   * notifications to show.
   */
  sealed interface State : UiState {
    data object Loading : State
    data class Success(val notificationGroups: UiNotificationGroups) : State
    data object Empty : State
    data object Error : State
  }

  sealed interface Effect : UiEffect
}
