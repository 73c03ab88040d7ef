/*
 * Attribute keys shared by the creation analytics events and visible only within this module.
 * JvmName fixes the name of the Java facade class.
 */
@file:JvmName("SupportRequestCreationAnalyticsKt")

package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.analytics

internal const val ATTRIBUTE_ERROR_MESSAGE = "errorMessage"

internal const val ATTRIBUTE_REQUEST_ID = "requestId"

internal const val ATTRIBUTE_THEME_ID = "themeId"

internal const val ATTRIBUTE_THEME_NAME = "themeName"
