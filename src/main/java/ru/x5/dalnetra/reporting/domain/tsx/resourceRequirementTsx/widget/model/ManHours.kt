/*
 * Pairs a fact and a target man-hours value, either of which may be null.
 */
package ru.x5.dalnetra.reporting.domain.tsx.resourceRequirementTsx.widget.model

data class ManHours(val fact: Double?, val target: Double?)
