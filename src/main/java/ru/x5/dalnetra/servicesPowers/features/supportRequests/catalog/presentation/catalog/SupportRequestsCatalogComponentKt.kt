/*
 * Declares one top-level constant, compiled into the class named here.
 */
@file:JvmName("SupportRequestsCatalogComponentKt")

package ru.x5.dalnetra.servicesPowers.features.supportRequests.catalog.presentation.catalog

const val CATALOG_LEVEL_ALL_ID = -1
