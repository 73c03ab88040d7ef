/*
 * Private file-level constants for the detail component: a day depth and a program title.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.bakery.detail.component

private const val DAY_DEPTH = 6

private const val PROGRAM_TITLE = "Программа выпечки"
