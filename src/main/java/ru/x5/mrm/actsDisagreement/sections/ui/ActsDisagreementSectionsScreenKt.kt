/*
 * Renders the sections screen's content inside AppTheme as a preview.
 */
package ru.x5.mrm.actsDisagreement.sections.ui

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme

@Composable
private fun ActsDisagreementSectionsScreenPreview() = AppTheme {
    ActsDisagreementSectionsScreen()
        .Content()
}
