@file:JvmName("ButtonDataKt")

package ru.x5.mrm.core.model

/**
 * Значение идентификатора кнопки, если он не используется
 */
const val NO_ID = -1

/**
 * Ленивая инициализация пустой кнопки [ButtonData]
 */
val emptyButtonData by lazy {
    // Built once on first access and then shared; NO_ID marks it as the empty button.
    ButtonData(NO_ID, null, null)
}
