/*
 * Holds a file-private logger tag string, reachable only inside this file.
 */
package ru.x5.mrm.base.interactors

private const val LOGGER_TAG = "LogoutInteractor"
