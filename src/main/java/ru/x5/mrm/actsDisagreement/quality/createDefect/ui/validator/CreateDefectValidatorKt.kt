package ru.x5.mrm.actsDisagreement.quality.createDefect.ui.validator
