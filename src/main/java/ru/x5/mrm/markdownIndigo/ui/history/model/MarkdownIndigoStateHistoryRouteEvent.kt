/*
 * Empty sealed root type for history route events, with no subtypes.
 */
package ru.x5.mrm.markdownIndigo.ui.history.model

sealed class MarkdownIndigoStateHistoryRouteEvent
