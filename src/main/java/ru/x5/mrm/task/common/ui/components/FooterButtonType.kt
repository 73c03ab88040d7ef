/*
 * Kinds of footer action button a task screen can show.
 */
package ru.x5.mrm.task.common.ui.components

enum class FooterButtonType { START, BRING_BACK, REVIEW, RESUME, COMPLETE }
