/*
 * Defines a string constant equal to its own name; JvmName fixes the Java class that holds it.
 */
@file:JvmName("SupportViewsRepositoryKt")

package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.repository

const val SAP_SUPPORT_VIEWS_REPOSITORY = "SAP_SUPPORT_VIEWS_REPOSITORY"
