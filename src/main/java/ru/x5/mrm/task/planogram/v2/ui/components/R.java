package ru.x5.mrm.task.planogram.v2.ui.components;

public final class R
{
    private R()
    {
    }
}
