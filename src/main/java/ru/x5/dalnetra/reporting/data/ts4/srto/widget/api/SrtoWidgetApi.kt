/*
 * Declares the suspending call that loads the dashboard widget data for Srto.
 */
package ru.x5.dalnetra.reporting.data.ts4.srto.widget.api

interface SrtoWidgetApi {
    suspend fun getSrto(): SrtoWidgetResponce
}
