package ru.x5.dalnetra.platform.core.connectivity.internal

import ru.x5.dalnetra.platform.core.connectivity.ProbeResult

/**
 * Котнтракт проверки связи с backend без реализации
 */
internal interface BackendProbe {

    /**
     * Выполняет один probe attempt
     *
     * @return успешный или неуспешный probe result
     */
    suspend fun probe(): ProbeResult
}
