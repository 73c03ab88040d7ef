/*
 * Holds the three section counts as display-ready strings rather than numbers.
 */
package ru.x5.mrm.actsDisagreement.sections.ui.model

data class ActDisagreementSectionsUiState(
    val qualityCount: String,
    val quantityCount: String,
    val shelfLifeCount: String
)
