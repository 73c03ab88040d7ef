/*
 * Defines the screen identifier that the detail analytics class uses for all its events and
 * lifecycle tracking.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.resourceRequirement.analytics

import ru.x5.dalnetra.reporting.presentation.components.analytics.model.ReportingScreen

internal val SECTION = ReportingScreen.ResourceRequirementDetail
