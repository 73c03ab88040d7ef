/*
 * Sealed Text hierarchy whose only case, Error, carries the analytics name "ERROR".
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Text

sealed class IctTaskText: Text() {
    data object Error: IctTaskText() {
        override val name = "ERROR"
    }
}
