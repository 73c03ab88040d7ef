/*
 * Holds one file-private string constant, reachable only within this file.
 */
package ru.x5.mrm.base.delegates

private const val DEPRECATED_CLIENT = "deprecated_client"
