package ru.x5.dalnetra.platform.core.applifecycle

/**
 * Расширение для телефона: дополнительные события жизненного цикла.
 */
interface AppMobileLifecycleObserver : AppLifecycleObserver {
    /** Пользователь закрыл приложение. */
    fun onUserClose() {}

    /** Глобальный low-memory (ComponentCallbacks2.onLowMemory). */
    fun onLowMemory() {}

    /** Устройство заблокировано. */
    fun onDeviceLocked() {}
}
