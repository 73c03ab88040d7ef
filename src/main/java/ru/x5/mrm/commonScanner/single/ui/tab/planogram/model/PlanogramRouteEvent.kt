/*
 * Sealed root for planogram route events; it declares no members of its own.
 */
package ru.x5.mrm.commonScanner.single.ui.tab.planogram.model

sealed class PlanogramRouteEvent
