/*
 * Immutable screen state; both lists default to null, and copy replaces either one.
 */
package ru.x5.mrm.createTask.ui.main.model

import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.view.ButtonFooterV1

data class CreateTaskUIState(
    val items: List<AdapterItem>? = null,
    val footerButtons: List<ButtonFooterV1.Button>? = null,
)
