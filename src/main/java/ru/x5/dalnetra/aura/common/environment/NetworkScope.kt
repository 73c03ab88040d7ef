package ru.x5.dalnetra.aura.common.environment

/**
 * Перечисление, определяющее соединение с приложением (извне или внутри окружения).
 */
enum class NetworkScope {
    /**
     * Any exhaustive when over this enum has to change if a scope is added.
     */
    EXTERNAL,
    INTERNAL
}
