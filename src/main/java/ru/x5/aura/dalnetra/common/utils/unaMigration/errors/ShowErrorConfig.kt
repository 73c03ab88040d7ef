/*
 * Describes how an error is shown: as a dialog, or as a snackbar whose retry action hands the
 * caught exception back to the supplied callback.
 */
package ru.x5.aura.dalnetra.common.utils.unaMigration.errors

import androidx.compose.runtime.Stable

@Deprecated("Временное решение для КМП команды, удалим когда платформа доделает полноценный error-handling")
sealed interface ShowErrorConfig {

    @Deprecated("Временное решение для КМП команды, удалим когда платформа доделает полноценный error-handling")
    object Dialog : ShowErrorConfig

    @Deprecated("Временное решение для КМП команды, удалим когда платформа доделает полноценный error-handling")
    @Stable
    class SnackbarRetry(
        val onRetryClick: (exception: Throwable) -> Unit
    ) : ShowErrorConfig
}
