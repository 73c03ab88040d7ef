/*
 * Wraps a throwable with a main action and an optional extra action into an ActionError.
 */
package ru.x5.mrm.base.ktx

import ru.x5.mrm.core.exception.ActionError

fun Throwable.addAction(extraAction: (() -> Unit)? = null, action: () -> Unit): ActionError {
    return ActionError(this, action, extraAction)
}
