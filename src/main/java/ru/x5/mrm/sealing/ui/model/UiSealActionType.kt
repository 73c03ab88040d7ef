/*
 * Lists the three kinds of seal action: install, remove and issue.
 */
package ru.x5.mrm.sealing.ui.model

enum class UiSealActionType { INSTALL, REMOVE, ISSUE }
