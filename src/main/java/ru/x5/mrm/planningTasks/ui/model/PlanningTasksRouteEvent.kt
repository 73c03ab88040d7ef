/*
 * Carries no data and fills the route-event slot of the base classes.
 */
package ru.x5.mrm.planningTasks.ui.model

class PlanningTasksRouteEvent
