/*
 * Defines a file-private limit of 30 for the movements list size.
 */
@file:JvmName("MovementListComponentKt")

package ru.x5.dalnetra.taskManager.features.products.movements.presentation.components

private const val MOVEMENTS_LIST_MAX_SIZE = 30
