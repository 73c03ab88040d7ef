/*
 * Effect type for the selection list component; it carries no data.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.selectionList

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect

class SelectionListEffect : UiEffect
