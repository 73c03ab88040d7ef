/*
 * Hosts the notifications flow as a navigation stack of list and details screens, seeded from an
 * optional deeplink. The list child changes the stack through handleRoute. Both children share
 * onBackClicked and pass deeplink strings straight to onDeeplinkNavigation. Back presses pop the
 * stack, and the parent's onBack runs only when there is nothing left to pop.
 */
package ru.x5.dalnetra.aura.features.notifications.root.presentation.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.popToFirst
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.deeplink.routes.NotificationsDeeplinkRoute
import ru.x5.dalnetra.aura.common.navigation.notifications.NotificationsRoute
import ru.x5.dalnetra.aura.features.notifications.details.presentation.component.DefaultNotificationsDetailsComponent
import ru.x5.dalnetra.aura.features.notifications.details.presentation.component.NotificationsDetailsComponent
import ru.x5.dalnetra.aura.features.notifications.list.presentation.component.DefaultNotificationsListComponent
import ru.x5.dalnetra.aura.features.notifications.list.presentation.component.NotificationsListComponent

class DefaultNotificationsRootComponent(
    componentContext: ComponentContext,
    deeplink: NotificationsDeeplinkRoute? = null,
    private val onBack: () -> Unit,
    private val onDeeplinkNavigation: (String) -> Unit
) : NotificationsRootComponent, ComponentContext by componentContext {
    /**
     * Every stack change, whether push, pop or popToFirst, goes through this one navigation
     * source.
     */
    private val navigation = StackNavigation<NotificationsRoute>()

    /**
     * The serializer lets the route stack be saved and restored. With handleBackButton set, a
     * system back press pops entries while more than one is left, without going through
     * onBackClicked.
     */
    override val stack: Value<ChildStack<*, NotificationsRootComponent.Child>> = childStack(
        source = navigation,
        serializer = NotificationsRoute.serializer(),
        initialStack = { getInitialStack(deeplink) },
        handleBackButton = true,
        childFactory = ::createChild,
    )

    /**
     * A Details deeplink builds two entries so that back from details lands on the list. For
     * example, Details("42") gives [List, Details("42")]. A null deeplink falls into the else
     * branch and gives just [List].
     */
    private fun getInitialStack(deeplink: NotificationsDeeplinkRoute?): List<NotificationsRoute> {
        return when (deeplink) {
            is NotificationsDeeplinkRoute.List -> listOf(NotificationsRoute.List)
            is NotificationsDeeplinkRoute.Details -> listOf(
                NotificationsRoute.List,
                NotificationsRoute.Details(deeplink.notificationId)
            )
            else -> listOf(NotificationsRoute.List)
        }
    }

    /**
     * Each route maps to exactly one child kind, and the route's notificationId is carried into
     * the details component.
     */
    private fun createChild(
        route: NotificationsRoute,
        componentContext: ComponentContext
    ): NotificationsRootComponent.Child {
        return when (route) {
            NotificationsRoute.List -> NotificationsRootComponent.Child.NotificationsList(
                createNotificationsListComponent(componentContext)
            )

            is NotificationsRoute.Details -> NotificationsRootComponent.Child.NotificationDetails(
                createNotificationDetailsComponent(componentContext, route.notificationId)
            )
        }
    }

    private fun createNotificationsListComponent(componentContext: ComponentContext): NotificationsListComponent {
        return DefaultNotificationsListComponent(
            componentContext,
            ::onBackClicked,
            ::handleRoute,
            onDeeplinkNavigation
        )
    }

    private fun createNotificationDetailsComponent(
        componentContext: ComponentContext,
        notificationId: String
    ): NotificationsDetailsComponent {
        return DefaultNotificationsDetailsComponent(
            componentContext,
            notificationId,
            ::onBackClicked,
            onDeeplinkNavigation
        )
    }

    /**
     * Details pushes a new entry on top. List pops back to the first entry, which is always List
     * because every initial stack starts with it and only push adds entries.
     */
    private fun handleRoute(route: NotificationsRoute) {
        when (route) {
            is NotificationsRoute.Details -> navigation.push(route)
            NotificationsRoute.List -> navigation.popToFirst()
        }
    }

    private fun onBackClicked() {
        // The flag is false when the stack held a single entry and nothing was removed. Only then
        // does control leave the flow through onBack.
        navigation.pop { isLastScreenPopped ->
            if (isLastScreenPopped.not()) {
                onBack()
            }
        }
    }
}
