/*
 * Holds one commercial row as seven strings: an operator, a service, a below value and two type
 * and margin pairs. Every field is public and mirrored by a getter and setter. The no-argument
 * constructor leaves all of them null so they can be filled one by one.
 */
package com.services.pelsato.RecyclerData;

public class commercialData {
    public String operator;
    public String service;
    public String below;
    public String type1;
    public String margin1;
    public String type2;
    public String margin2;

    public commercialData(){

    }

    /**
     * Arguments are stored in declaration order, so callers must pass type1 before margin1 and
     * type2 before margin2. Since every parameter is a String, swapping two of them compiles and
     * silently stores each value under the other name.
     */
    public commercialData(String operator, String service, String below, String type1, String margin1, String type2, String margin2) {
        this.operator = operator;
        this.service = service;
        this.below = below;
        this.type1 = type1;
        this.margin1 = margin1;
        this.type2 = type2;
        this.margin2 = margin2;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getBelow() {
        return below;
    }

    public void setBelow(String below) {
        this.below = below;
    }

    public String getType1() {
        return type1;
    }

    public void setType1(String type1) {
        this.type1 = type1;
    }

    public String getMargin1() {
        return margin1;
    }

    public void setMargin1(String margin1) {
        this.margin1 = margin1;
    }

    public String getType2() {
        return type2;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public String getMargin2() {
        return margin2;
    }

    public void setMargin2(String margin2) {
        this.margin2 = margin2;
    }
}
