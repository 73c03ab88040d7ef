/*
 * An empty route event type that fills the navigation type slot of the contacts view model's base
 * class.
 */
package ru.x5.mrm.contacts.ui.model

class ContactsRouteEvent
