package com.velsanex.atom.widget;

public final class R 
{
}
