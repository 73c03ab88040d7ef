/*
 * Copies the title and description of a UiForceUpdateInfo, unchanged, into the bottom sheet's
 * State.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component

import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.model.UiForceUpdateInfo

internal fun UiForceUpdateInfo.toState() = SoftUpdateBottomSheetComponent.State(
    title,
    description
)
