package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.component

import com.arkivanov.essenty.lifecycle.Lifecycle

/** Колбэк lifecycle: при [isOneTime] отписывается после первого старта; запускает подписку на печать и загрузку категорий. */
internal class PromoCalendarStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultPromoCalendarListComponent,
) : Lifecycle.Callbacks {
    override fun onStart() {
        // Unsubscribing first means later starts no longer run the subscription and fetch below.
        if (isOneTime) {
            lifecycle.unsubscribe(this)
        }
        component.subscribePrintSettings()
        component.fetchCategories()
    }
}
