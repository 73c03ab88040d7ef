package ru.x5.mrm.inventory.full.ui.countingArea.model

/**
 * UI состояние экрана зон подсчета.
 *
 * @property areaList Зоны подсчета.
 */
data class CountingAreaUIState(val areaList: List<UiCountingArea> = listOf())
