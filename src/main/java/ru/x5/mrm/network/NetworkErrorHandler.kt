package ru.x5.mrm.network

/**
 * Хранит в себе стратегию трансформации сетевые альтернативы [Throwable] в другие [Throwable]
 */
interface NetworkErrorHandler {

    /**
     * Обрабатывает сетевые ошибки, трансформируя их в более серьезную альтернативу
     * можно расшаривать между эндпоинтами внутри одной системы
     */
    fun handleError(throwable: Throwable): Throwable
}
