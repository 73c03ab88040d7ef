package ru.x5.mrm.composeUiComponents.base

/**
 * Private to this file, so nothing outside it can reference this constant.
 */
private const val LOGGED_IN_ON_ANOTHER_DEVICE = "logged_in_on_another_device"
