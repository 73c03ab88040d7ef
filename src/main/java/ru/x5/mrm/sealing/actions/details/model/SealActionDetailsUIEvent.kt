/*
 * Inputs to the seal action details screen: Init with an action id, a back press, and a photo tap
 * identified by its path.
 */
package ru.x5.mrm.sealing.actions.details.model

sealed class SealActionDetailsUIEvent {

    class Init(val sealActionId: String) : SealActionDetailsUIEvent()

    object BackClick : SealActionDetailsUIEvent()

    class PhotoClick(val photoPath: String) : SealActionDetailsUIEvent()
}
