/*
 * Contract for loading the current store's service speed widget rows from the backend.
 */
package ru.x5.dalnetra.reporting.data.ts4.serviceSpeed.widget

interface ServiceSpeedApi {
    suspend fun getServiceSpeed(): List<ServiceSpeedResponse>
}
