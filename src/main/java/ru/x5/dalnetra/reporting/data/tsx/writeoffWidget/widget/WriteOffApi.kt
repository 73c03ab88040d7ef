/*
 * Defines a suspending call that fetches write-off widget data as one model.
 */
package ru.x5.dalnetra.reporting.data.tsx.writeoffWidget.widget

interface WriteOffApi {
    suspend fun getWriteOff(): WriteOffApiModel
}
