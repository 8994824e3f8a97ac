package com.services.pelsato.DmtCommercial;

/**
 * One commission slab from mycommercial.php: the amount range slot1 - slot21, the charges taken
 * on it and the margin with its type. Callers fill the fields directly from the "MainCom" rows.
 */
public class DmtCommercialData {
    public String charges;
    public String margin;
    public String slot21;
    public String marginType;
    public String slot1;

    public DmtCommercialData() {

    }

    public String getCharges() {
        return charges;
    }

    public String getMargin() {
        return margin;
    }

    public String getSlot21() {
        return slot21;
    }

    public String getMarginType() {
        return marginType;
    }

    public String getSlot1() {
        return slot1;
    }
}
