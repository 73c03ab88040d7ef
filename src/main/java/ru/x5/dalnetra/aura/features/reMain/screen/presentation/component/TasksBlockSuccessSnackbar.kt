package ru.x5.dalnetra.aura.features.reMain.screen.presentation.component

import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties

// Обработка всплывашки об успехе.
class TasksBlockSuccessSnackbar(
    private val component: DefaultReMainScreenComponent,
    private val text: String,
) {
    // Показывает снекбар об успехе с переданным текстом.
    fun show() {
        // The type is always SUCCESS, and the text is fixed at construction. A different message
        // needs a new instance.
        component.showSnackbar(
            snackbarProperties = SnackbarProperties(
                type = SnackbarProperties.Type.SUCCESS,
                title = this.text,
            ),
        )
    }
}
