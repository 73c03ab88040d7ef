package ru.x5.dalnetra.platform.core.applifecycle

/**
 * App-level жизненный цикл.
 *
 * Контракт:
 * - Подписка **replay-семантическая**: подписчик сразу получает [onAppCreate] (и
 *   [AndroidLifecycleObserver.onPreviousAppExit] причину «предыдущей смерти» процесса, если
 *   была). Ui/активити-события не replay'ятся.
 * - Обсервер **long-lived** (хранится до отписки). Short-lived замыкание здесь течёт.
 * - Колбэки приходят с main thread; default-реализации — пусто (override'ить по нужному).
 */
interface AppLifecycleObserver {
    /** Replay при подписке. */
    fun onAppCreate() {}

    /** Первая activity создана. */
    fun onUiCreated() {}

    /** Первое activity на foreground (process-уровень, через STARTED). */
    fun onForeground() {}

    /** Первая activity в resumed. */
    fun onActive() {}

    /** Ни одной activity в resumed. */
    fun onInactive() {}

    /** Все activity в фоне. */
    fun onBackground() {}

    /** Финиширующее activity уничтожено, запущенных activity нет. */
    fun onUiDestroyed() {}

    /** Первый отрисованный кадр (PreDraw) после выхода в foreground. */
    fun onFirstFrame() {}

    /** Application.onTerminate. */
    fun onTerminate() {}

    /** Конфигурация изменилась (поворот, смена locale/fontScale и т.п.). */
    fun onConfigurationChanged() {}

    fun onVisibilityChanged() {}
}
