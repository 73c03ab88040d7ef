/*
 * The outcome handed back to the caller of showMessage.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.message

enum class AuraMessageResult {
    Dismissed,
    ActionPerformed,
}
