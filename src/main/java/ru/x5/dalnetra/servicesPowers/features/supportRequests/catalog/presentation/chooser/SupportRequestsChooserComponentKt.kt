/*
 * Declares a file-private permission key under a fixed JVM class name.
 */
@file:JvmName("SupportRequestsChooserComponentKt")

package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.chooser

private const val SUPPORT_REQUESTS_PERMISSION = "SUPPORT_REQUESTS_PD"
