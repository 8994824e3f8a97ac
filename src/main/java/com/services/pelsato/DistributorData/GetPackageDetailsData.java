package com.services.pelsato.DistributorData;

/**
 * One slab of a package as received from Dist/GetPackage_Details.jsp. Every value stays the
 * string the server sent.
 */
public class GetPackageDetailsData {
    public String charges;
    public String margin;
    public String Slot21;
    public String marginType;
    public String Slot1;

    public GetPackageDetailsData() {

    }

    public String getMargin() {
        return margin;
    }

    public String getSlot21() {
        return Slot21;
    }

    public String getMarginType() {
        return marginType;
    }

    public String getSlot1() {
        return Slot1;
    }
}
