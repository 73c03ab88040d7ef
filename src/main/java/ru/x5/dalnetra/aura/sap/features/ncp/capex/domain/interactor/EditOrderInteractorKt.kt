/*
 * Declares a private first-page constant of 1, visible only inside this file.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.interactor

private const val FIRST_PAGE_NUMBER = 1
