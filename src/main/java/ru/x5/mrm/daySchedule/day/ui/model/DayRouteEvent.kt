/*
 * Route event type with no properties for the day screen.
 */
package ru.x5.mrm.daySchedule.day.ui.model

class DayRouteEvent
