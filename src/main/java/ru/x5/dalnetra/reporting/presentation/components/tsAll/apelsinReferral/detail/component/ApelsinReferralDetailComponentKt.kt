/*
 * Holds a private month-depth constant of six, visible only within this file.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsAll.apelsinReferral.detail.component

private const val MONTH_DEPTH: Int = 6
