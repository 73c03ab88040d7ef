/*
 * Holds the footer save button id shared by the state manager and the activity.
 */
@file:JvmName("SettingsStateManagerKt")

package ru.x5.mrm.settings.ui

const val SAVE_BTN_ID = 0
