/*
 * Wraps the price and order number of a payment, built from a JSON object by valueOf or set
 * through the setters.
 */
package com.sytevio.nurseexam.sdk.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Pay implements Serializable {
    private static final long serialVersionUID = 1L;
    private float price;
    private String ordernumber;

    /**
     * A null object returns null. price arrives as a string and is converted with
     * Float.parseFloat, so a non-numeric value throws NumberFormatException rather than
     * JSONException. Example: {"price":"19.9","orderNum":"A1"} gives price 19.9f and ordernumber
     * "A1".
     */
    public static Pay valueOf(JSONObject obj) throws JSONException {
        if (obj == null) {
            return null;
        }
        Pay pay = new Pay();
        pay.setPrice(Float.parseFloat(obj.getString("price")));
        pay.setOrdernumber(obj.getString("orderNum"));
        return pay;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public float getPrice() {
        return price;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
