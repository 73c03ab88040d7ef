package ru.x5.mrm.base

/**
 * File-private, so it is visible only inside BaseViewModel.kt.
 */
private const val LOGGED_IN_ON_ANOTHER_DEVICE: String = "logged_in_on_another_device"
