/*
 * Pairs a ui3Id with a categoryId into one value compared by content.
 */
package ru.x5.dalnetra.reporting.presentation.components.ts5.oos.detail.model

data class CategoryUi3Ident(
    val ui3Id: String,
    val categoryId: String,
)
