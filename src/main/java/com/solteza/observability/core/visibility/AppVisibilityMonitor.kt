package com.solteza.observability.core.visibility

import kotlinx.atomicfu.atomic
import kotlinx.atomicfu.update

/**
 * Общее хранилище подписчиков на «приложение скрыто». Платформенный код вызывает
 * [notifyAppHidden], а модули подписываются через [addListener].
 * Потокобезопасно: список неизменяемый, обновление через `atomicfu`.
 */
class AppVisibilityMonitor {
    private val listeners = atomic(emptyList<AppVisibilityListener>())

    fun addListener(listener: AppVisibilityListener) {
        // update may rerun the lambda under contention. Adding the same listener twice means it is
        // called twice.
        listeners.update { it + listener }
    }

    fun removeListener(listener: AppVisibilityListener) {
        // Removes only the first occurrence of an equal listener.
        listeners.update { it - listener }
    }

    fun notifyAppHidden() {
        // Iterates one snapshot, so listeners added or removed meanwhile apply from the next
        // signal.
        for (listener in listeners.value) {
            runCatching { listener.onAppHidden() }
            // Один упавший подписчик не должен мешать остальным получить сигнал.
        }
    }

    companion object {
        // Создаётся и подключается к платформенному сигналу лениво, при первом обращении.
        val default: AppVisibilityMonitor by lazy {
            AppVisibilityMonitor().also { monitor ->
                bindPlatformAppVisibilitySource { monitor.notifyAppHidden() }
            }
        }
    }
}
