/*
 * Declares two private integer constants, visible only inside this file.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.cooking.detail.component

private const val DAY_DEPTH = 6
private const val DAY_SKIP = -4
