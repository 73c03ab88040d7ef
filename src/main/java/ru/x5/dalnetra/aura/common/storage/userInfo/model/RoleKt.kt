/*
 * Holds the code for each Role. The codes are distinct but not contiguous, so each one resolves to
 * exactly one entry.
 */
@file:JvmName("RoleKt")

package ru.x5.dalnetra.aura.common.storage.userInfo.model

const val TEMPORARY_DIRECTOR_ROLE = 0
const val DIRECTOR_ROLE = 1
const val DEPUTY_DIRECTOR_ROLE = 2
const val WORKER_ROLE = 3
const val STORE_MANAGER_ROLE = 12
const val DISTRIBUTION_CENTER_ISSUER_ROLE = 14
const val SECURITY_ROLE = 15
const val ACCEPTANCE_ROLE = 25
