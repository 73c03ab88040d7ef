package ru.x5.aura.mgk.common.data.api.plugin

/**
 * These defaults apply when the install block sets nothing: 10 idle connections kept for 30
 * seconds.
 */
class ConnectionPoolConfig {
    /**
     * Максимальное количество простаивающих соединений в пуле
     */
    var maxConnections: Int = 10
    
    /**
     * Время жизни соединения в пуле (в секундах)
     */
    var keepAliveDuration: Long = 30
}
