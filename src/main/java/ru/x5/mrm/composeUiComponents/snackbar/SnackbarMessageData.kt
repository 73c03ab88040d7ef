package ru.x5.mrm.composeUiComponents.snackbar

import kotlinx.serialization.Serializable

/**
 * Serializable model of a snackbar message with an optional additional message
 */
@Serializable
data class SnackbarMessageData(val message: String, val additionalMessage: String? = null)
