/*
 * Declares a private file-size limit of 20 MB under this JVM class name.
 */
@file:JvmName("SupportRequestsComplaintComponentKt")

package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.complaint

private const val MAX_FILE_SIZE_IN_MB = 20
