/*
 * Holds one private delay value for opening the attachment dialog.
 */
package ru.x5.mrm.createTask.ui.main

private const val OPEN_ATTACHMENT_DIALOG_DELAY = 200L
