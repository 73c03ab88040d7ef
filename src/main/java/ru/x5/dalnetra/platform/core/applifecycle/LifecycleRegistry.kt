package ru.x5.dalnetra.platform.core.applifecycle

import kotlinx.atomicfu.atomic
import kotlinx.atomicfu.update

/**
 * Реестр app-lifecycle обсерверов с replay-семантикой.
 *
 * Контракт:
 * - [subscribe] встаёт в список под CAS, затем обсервер немедленно получает базовый бандл
 *   через [replay].
 * - [unsubscribe] — отсутствующий обсервер игнорируется.
 * - [dispatch] рассылает колбек актуальному списку.
 */
class LifecycleRegistry(
    private val replay: (AppLifecycleObserver) -> Unit,
) {
    /**
     * This holds an immutable list that is replaced as a whole, so dispatch iterates a stable
     * snapshot while subscribe and unsubscribe run.
     */
    private val observers = atomic<List<AppLifecycleObserver>>(emptyList())

    /** Подписка с replay-семантикой; обсервер должен быть long-lived. */
    fun subscribe(observer: AppLifecycleObserver) {
        // The lambda may be retried under contention, so it must stay side-effect free.
        // Subscribing twice adds a duplicate, and that observer gets each event twice.
        observers.update { it + observer }
        // Replay runs after insertion, so an event dispatched in between can arrive before
        // onAppCreate.
        replay(observer)
    }

    /** Удаляет обсервер; отсутствующий обсервер игнорируется. */
    fun unsubscribe(observer: AppLifecycleObserver) {
        // Removes only the first occurrence of a duplicated observer.
        observers.update { it - observer }
    }

    /** Рассылает event колбек текущему списку (snapshot — без удержания лока). */
    fun dispatch(block: (AppLifecycleObserver) -> Unit) {
        // Observers subscribed or removed during this loop do not affect the current pass.
        for (observer in observers.value) block(observer)
    }
}
