/*
 * Closed set of general-screen actions: loading contacts, showing the screen and two
 * screen-opening requests.
 */
package ru.x5.mrm.supermarket.general.ui.model

sealed class GeneralUIEvent {

    object LoadContacts : GeneralUIEvent()
    object ShowScreen : GeneralUIEvent()

    //Open screen
    object ImportantContacts : GeneralUIEvent()

    //Open screen
    object Portals : GeneralUIEvent()

}
