/*
 * Holds a face index with an actual number, with data-class value equality.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.component

data class SelectedItemInfo(val faceIndex: Int, val actualNumber: Int)
