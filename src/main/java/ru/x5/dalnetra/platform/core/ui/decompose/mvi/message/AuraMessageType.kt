/*
 * The kind of message; showMessage uses Success unless told otherwise.
 */
package ru.x5.dalnetra.platform.core.ui.decompose.mvi.message

enum class AuraMessageType {
    Success,
    Error,
}
