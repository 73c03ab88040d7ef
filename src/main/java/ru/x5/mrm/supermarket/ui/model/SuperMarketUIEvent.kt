/*
 * Closed set of supermarket screen actions: initial load, refresh, task creation.
 */
package ru.x5.mrm.supermarket.ui.model

sealed class SuperMarketUIEvent {
    object Load : SuperMarketUIEvent()
    object Refresh : SuperMarketUIEvent()
    object CreateTask : SuperMarketUIEvent()
}
