/*
 * Holds a file-private day depth of 6 for the meat detail component.
 */
@file:JvmName("MeatDetailComponentKt")

package ru.x5.dalnetra.reporting.presentation.components.tsx.meatTsx.detail.component

private const val DAY_DEPTH = 6
