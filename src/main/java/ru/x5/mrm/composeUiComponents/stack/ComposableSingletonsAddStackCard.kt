/*
 * Keeps a composable lambda rendering AddStackCard with a no-op handler.
 */
package ru.x5.mrm.composeUiComponents.stack

import androidx.compose.runtime.Composable

internal val addStackCardLambda = @Composable {
    AddStackCard({})
}
