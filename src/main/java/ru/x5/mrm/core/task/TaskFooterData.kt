package ru.x5.mrm.core.task

import ru.x5.mrm.core.model.ButtonData

/**
 * Данные для подвала задачи
 * */
class TaskFooterData {

    val additionalButtons: MutableList<Button> = mutableListOf()

    /**
     * When null, the Complete button is shown. Otherwise it is shown only if this returns true.
     */
    var isCompleteVisible: (() -> Boolean)? = null

    /**
     * Добавить кнопку
     * */
    fun addButton(
        buttonData: ButtonData,
        init: (Button.() -> Unit)? = null
    ) {
        // An additional button may not reuse a static footer id (-1..-5). Duplicate ids among
        // additional buttons are not checked.
        if (TaskFooterButtonType.values().map { it.id }.any { it == buttonData.buttonId }) {
            throw IllegalArgumentException("This buttonId is already exists in TaskButtonFooterType")
        }
        val button = Button(buttonData)
        // Runs before the button is stored, so `init` can set the visibility, enabled and primary
        // flags.
        init?.invoke(button)
        additionalButtons.add(button)
    }

    /**
     * @property data данные кнопки подвала задачи
     * @property isVisible видима или нет
     * @property isEnabled активируется ли по клику
     * @property isMaybePrimary может ли эта кнопка быть главной кнопкой из-за обрезаний
     * */
    data class Button(
        val data: ButtonData,
        var isVisible: (() -> Boolean)? = null,
        var isEnabled: (() -> Boolean)? = null,
        var isMaybePrimary: Boolean = false
    )
}
