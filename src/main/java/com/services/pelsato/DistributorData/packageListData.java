package com.services.pelsato.DistributorData;

/**
 * One package name of a category. packageshow holds the response key the row came from
 * ("recharge", "aeps", "dmt" or "dmt_Instant").
 */
public class packageListData {
    public String package1;
    public String packageshow;

    public packageListData() {

    }

    public String getPackage1() {
        return package1;
    }

    public String getPackageshow() {
        return packageshow;
    }
}
