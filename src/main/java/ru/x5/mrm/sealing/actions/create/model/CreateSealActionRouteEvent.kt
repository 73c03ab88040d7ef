/*
 * Lists the navigation targets the create seal action screen can request. Only Gallery carries
 * data: the photo paths to show and the position to open at.
 */
package ru.x5.mrm.sealing.actions.create.model

sealed class CreateSealActionRouteEvent {

    object AccompanyingSheetScan : CreateSealActionRouteEvent()

    object Camera : CreateSealActionRouteEvent()

    class Gallery(
        val photos: List<String>,
        val position: Int
    ) : CreateSealActionRouteEvent()

    object SealScan : CreateSealActionRouteEvent()

    object Finish : CreateSealActionRouteEvent()

    object Back : CreateSealActionRouteEvent()
}
