/*
 * Pairs a title with a description.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.components

/**
 * As a data class, instances compare by value.
 */
data class ElectronicNumberData(
    val title: String,
    val description: String
)
