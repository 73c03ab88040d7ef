package ru.x5.aura.mgk.features.markdown.presentation.components.list

/** Одна ячейка строки скелета: ширина блока значения + ширина блока подписи. */
private data class SkeletonCell(val valueWidth: Float, val labelWidth: Float)
