package com.velsanex.atom.widget;

public final class R$string
{
    /**
     * These IDs must match the compiled resource table, so changing a value breaks the lookup.
     */
    public static final int app_name = 0x7f070000;
    
    public static final int launchMarketTitle = 0x7f070001;
    public static final int launchMarketMessage = 0x7f070002;
}
