package ru.x5.mrm.core.model

/**
 * Объект, определяющий параметры выбора конкретной каатегории из списка
 *
 * [instructionText] определяет параметры текста, отображаемого на экране со списком для подсказки
 * пользователю о действии, которое он должен предпринять
 */
class ChooseCategoriesParameters(
    val chosenCategories: IntArray,
    val instructionText: String? = null
)
