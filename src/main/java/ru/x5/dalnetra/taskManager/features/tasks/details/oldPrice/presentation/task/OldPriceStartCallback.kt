package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task

import com.arkivanov.essenty.lifecycle.Lifecycle

/**
 * Колбэк старта жизненного цикла, который подгружает данные задачи при появлении экрана.
 *
 * `isOneTime` отписывает колбэк после первого вызова, предотвращая повторную загрузку при возврате
 * на экран.
 */
internal class OldPriceStartCallback(
    private val isOneTime: Boolean,
    private val lifecycle: Lifecycle,
    private val component: DefaultOldPriceTaskComponent,
) : Lifecycle.Callbacks {

    override fun onStart() {
        // Unsubscribing before loading keeps a one-time callback detached even if loadTask throws;
        // otherwise every onStart reloads.
        if (isOneTime) lifecycle.unsubscribe(this)
        component.loadTask(component.taskId)
    }
}
