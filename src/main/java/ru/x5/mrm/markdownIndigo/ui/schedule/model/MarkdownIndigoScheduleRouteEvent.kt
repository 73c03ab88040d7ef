/*
 * Sealed root type for schedule screen navigation events; no subtypes are declared here.
 */
package ru.x5.mrm.markdownIndigo.ui.schedule.model

sealed class MarkdownIndigoScheduleRouteEvent
