package ru.x5.mrm.printPriceTag.ui.model
