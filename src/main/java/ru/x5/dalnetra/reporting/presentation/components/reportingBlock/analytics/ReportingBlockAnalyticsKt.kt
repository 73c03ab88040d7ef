/*
 * Holds the Section value that ReportingBlockAnalytics uses as its event source.
 */
package ru.x5.dalnetra.reporting.presentation.components.reportingBlock.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Section

internal val SECTION = Section.Analytics
