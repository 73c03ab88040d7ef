package ru.x5.dalnetra.platform.core.applifecycle

/**
 * Базовый слушатель жизненного цикла приложения с поддержкой дополнительных событий Android (например, [ComponentCallbacks])
 */
interface AndroidLifecycleObserver: AppMobileLifecycleObserver {

    /**
     * Every callback here has an empty default body, so implementations override only the events
     * they need.
     */
    fun onFullyDrawn() {}

    /**
     * Вызывается, когда операционная система запрашивает освобождение памяти.
     *
     * @param level Уровень запроса на освобождение памяти, может принимать значения, такие как TRIM_MEMORY_RUNNING_LOW,
     *              TRIM_MEMORY_RUNNING_CRITICAL, TRIM_MEMORY_BACKGROUND и другие, указывающие на текущее состояние
     *              системы и необходимость в освобождении ресурсов.
     */
    fun onTrimMemory(level: Int) {}

    /**
     * Вызывается при запуске приложения после того, как предыдущий процесс приложения прекратил свою работу.
     *
     * @param reason Строка, описывающая причину прекращения работы предыдущего процесса приложения.
     */
    fun onPreviousAppExit(reason: String) {}
}
