/*
 * Holds only a private constant, so it is visible within this file alone.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api

private const val PAGE = "page"
