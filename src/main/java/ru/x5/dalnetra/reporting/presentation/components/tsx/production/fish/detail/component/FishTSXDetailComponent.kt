/*
 * Declares two day constants; as file-private constants they are visible only inside this file.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.production.fish.detail.component

private const val DAY_SKIP = -4
private const val DAY_DEPTH = 6
