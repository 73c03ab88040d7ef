package ru.x5.dalnetra.platform.core.ui.decompose.mvi

import kotlinx.coroutines.flow.StateFlow

/**
 * Компонент, который содержит состояние экрана и дает к этому состоянию доступ.
 */
interface UiStateComponent<State: UiState> {

    /**
     * Аттрибут, доступ к которому позволяет читать последнее сохранное состояние из
     * [UiStateComponent].
     */
    val state: StateFlow<State>
}
