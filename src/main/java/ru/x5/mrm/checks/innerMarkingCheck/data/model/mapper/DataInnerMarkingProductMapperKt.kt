package ru.x5.mrm.checks.innerMarkingCheck.data.model.mapper
