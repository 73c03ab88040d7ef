/*
 * Holds one private constant, DAY_DEPTH, visible only inside this file.
 */
@file:JvmName("PoultryDetailComponentKt")

package ru.x5.dalnetra.reporting.presentation.components.tsx.production.poultry.detail.component

private const val DAY_DEPTH = 6
