/*
 * Closed set of navigation events: going back or to GK login.
 */
package ru.x5.mrm.qualityFreshFrov.model

sealed class QualityFreshFrovRouteEvent {
    data object Back : QualityFreshFrovRouteEvent()
    data object LoginGk : QualityFreshFrovRouteEvent()
}
