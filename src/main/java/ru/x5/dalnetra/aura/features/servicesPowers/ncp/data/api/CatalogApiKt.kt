/*
 * Holds only a private constant string, visible within this file alone.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.data.api

private const val PAGE = "page"
