/*
 * Declares the common state shared by incoming receipt list screens: the incoming type, an archive
 * flag and a receipt list that may be null.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list

import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home.IncomingsHomeComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home.ReceiptModel
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState

/**
 * The properties are open so that a subclass, such as a data class, can override them.
 */
abstract class IncomingsListState(
    open val incomingType: IncomingsHomeComponent.IncomingType,
    open val isArchive: Boolean,
    open val list: List<ReceiptModel>?,
) : UiState
