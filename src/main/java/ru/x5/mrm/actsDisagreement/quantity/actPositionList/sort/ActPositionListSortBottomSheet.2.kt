package ru.x5.mrm.actsDisagreement.quantity.actPositionList.sort

private const val TYPE_BUTTON_PADDING = 16
private const val TYPE_BUTTON_TEXT_OFFSET = 32
