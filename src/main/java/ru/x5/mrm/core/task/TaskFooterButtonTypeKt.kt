package ru.x5.mrm.core.task
