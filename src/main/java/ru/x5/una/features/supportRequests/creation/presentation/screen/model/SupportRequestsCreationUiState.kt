/*
 * Holds one snapshot of the support request creation screen: loading and error status, the catalog
 * levels being browsed, the chosen theme, template, attachments and initiator, and flags that
 * decide whether a request can be created. The default values describe the starting state, which
 * is loading with nothing selected and the button disabled.
 */
package ru.x5.una.features.supportRequests.creation.presentation.screen.model

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import ru.x5.una.base.ui.BaseUiState
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogLevel
import ru.x5.una.features.supportRequests.catalog.presentation.model.UiSupportRequestsCatalogTheme
import ru.x5.una.features.supportRequests.creation.presentation.model.UiSupportRequestAttachments
import ru.x5.una.features.supportRequests.creation.presentation.model.UiSupportRequestInitiator
import ru.x5.una.features.supportRequests.creation.presentation.model.UiSupportRequestTemplate
import ru.x5.una.ui.utils.error.UiError

/**
 * Because catalogLevels is a Compose SnapshotStateList, copy() passes the same list instance to
 * the new state, and Compose observes edits to it without a new state being emitted.
 */
internal data class SupportRequestsCreationUiState(

    val isLoading: Boolean = true,
    val loadingError: UiError? = null,
    val catalogLevels: SnapshotStateList<UiSupportRequestsCatalogLevel> = mutableStateListOf(),
    val theme: UiSupportRequestsCatalogTheme? = null,
    val template: UiSupportRequestTemplate? = null,
    val attachments: UiSupportRequestAttachments? = null,
    val initiator: UiSupportRequestInitiator? = null,
    val creationButtonEnabled: Boolean = false,
    val creationUnavailableInUna: Boolean = false,
    val creationBlocked: Boolean = false,
    val creationBlockedText: String? = null,
    ) : BaseUiState
