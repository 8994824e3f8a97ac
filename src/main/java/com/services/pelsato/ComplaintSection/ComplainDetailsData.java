/*
 * Holds one message of a complaint conversation as plain strings: the client's remark, the support
 * remark, their time and date, and extra subject, time and date values. ComplainDetailsAdapter
 * uses the two remarks to decide which side of the chat a row belongs to, treating "NA" as an
 * absent remark. The fields are public and also exposed through getters and setters, so either
 * style may fill them.
 */
package com.services.pelsato.ComplaintSection;

public class ComplainDetailsData {


    public String clientRemarks;
    public String time;
    public String date;
    public String supportRemarks;
    public String sub_details;
    public String timePreData;
    public String datePreData;



    public ComplainDetailsData(String clientRemarks, String time, String date, String supportRemarks, String sub_details, String timePreData, String datePreData) {
        this.clientRemarks = clientRemarks;
        this.time = time;
        this.date = date;
        this.supportRemarks = supportRemarks;
        this.sub_details = sub_details;
        this.timePreData = timePreData;
        this.datePreData = datePreData;
    }

    /**
     * Lets a caller create an empty record and set the fields one at a time; every field stays
     * null until it is set.
     */
    public ComplainDetailsData() {
    }


    public String getClientRemarks() {
        return clientRemarks;
    }

    public void setClientRemarks(String clientRemarks) {
        this.clientRemarks = clientRemarks;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSupportRemarks() {
        return supportRemarks;
    }

    public void setSupportRemarks(String supportRemarks) {
        this.supportRemarks = supportRemarks;
    }

    public String getSub_details() {
        return sub_details;
    }

    public void setSub_details(String sub_details) {
        this.sub_details = sub_details;
    }

    public String getTimePreData() {
        return timePreData;
    }

    public void setTimePreData(String timePreData) {
        this.timePreData = timePreData;
    }

    public String getDatePreData() {
        return datePreData;
    }

    public void setDatePreData(String datePreData) {
        this.datePreData = datePreData;
    }
}
