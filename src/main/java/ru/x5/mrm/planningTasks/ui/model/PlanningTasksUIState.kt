/*
 * Screen state with no fields, filling the base classes' state slot.
 */
package ru.x5.mrm.planningTasks.ui.model

class PlanningTasksUIState
