/*
 * Defines the root notifications contract: an observable stack of child screens plus back handling
 * inherited from BackHandlerOwner.
 */
package ru.x5.dalnetra.aura.features.notifications.root.presentation.component

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.aura.features.notifications.details.presentation.component.NotificationsDetailsComponent
import ru.x5.dalnetra.aura.features.notifications.list.presentation.component.NotificationsListComponent

interface NotificationsRootComponent : BackHandlerOwner {
    val stack: Value<ChildStack<*, Child>>

    /**
     * Each child wraps exactly one screen component, either the list or the details, so the UI can
     * pick a screen by matching on the subtype.
     */
    sealed class Child {
        class NotificationsList(
            val component: NotificationsListComponent
        ) : Child()

        class NotificationDetails(
            val component: NotificationsDetailsComponent
        ) : Child()
    }
}
