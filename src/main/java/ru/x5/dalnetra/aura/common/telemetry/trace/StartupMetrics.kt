package ru.x5.dalnetra.aura.common.telemetry.trace

/**
 * Метрики старта приложения.
 */
interface StartupMetrics {
    /**
     * Отмечает полную отрисовку экрана для маршрута запуска [flow].
     */
    fun markFullDisplay(flow: StartupFlow)

    /**
     * Отмечает запуск приложения по диплинку [target].
     */
    fun markLaunchedByDeeplink(target: String)
}
