/*
 * Plain holder for one commercial margin entry: a margin value, its category, its margin type and
 * an operator, all kept as strings. Every field is public and also has a getter and setter, so
 * callers can use either.
 */
package com.services.pelsato.RecyclerData;

public class BBPSCommercialData {
    public String margin;
    public String Category;
    public String marginType;
    public String operator;
    /**
     * Leaves every field null, so an instance can be created first and filled later through the
     * setters or the public fields.
     */
    public BBPSCommercialData(){

    }

    public BBPSCommercialData(String margin, String category, String marginType, String operator) {
        this.margin = margin;
        Category = category;
        this.marginType = marginType;
        this.operator = operator;
    }

    public String getMargin() {
        return margin;
    }

    public void setMargin(String margin) {
        this.margin = margin;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getMarginType() {
        return marginType;
    }

    public void setMarginType(String marginType) {
        this.marginType = marginType;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
