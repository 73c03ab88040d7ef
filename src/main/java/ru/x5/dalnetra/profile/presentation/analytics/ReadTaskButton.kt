/*
 * Analytics button model for the read-task card, named READ_TASK.
 */
package ru.x5.dalnetra.profile.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Button

internal data object ReadTaskButton : Button() {
    override val name: String
        get() = "READ_TASK"
}
