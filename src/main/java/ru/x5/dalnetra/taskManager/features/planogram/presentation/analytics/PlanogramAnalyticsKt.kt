/*
 * Names the planogram screen that PlanogramAnalytics uses as its source and fragment.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.analytics

internal val SCREEN = PlanogramScreen.Planogram
