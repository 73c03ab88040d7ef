/*
 * Abstracts the suspending source from which the widget use case gets one non-null ServiceSpeed.
 */
package ru.x5.dalnetra.reporting.domain.ts4.serviceSpeed.widget

interface ServiceSpeedRepository{
    suspend fun serviceSpeed(
    ): ServiceSpeed
}
