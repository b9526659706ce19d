/*
 * Parses a reply whose whole data object becomes a Pay, but only when ret reports success.
 */
package com.sytevio.nurseexam.sdk.base;

import com.sytevio.nurseexam.sdk.models.Pay;

import org.json.JSONException;
import org.json.JSONObject;

public class PayResponse extends BaseResponse {

    private Pay pay;

    public Pay getPay() {
        return pay;
    }

    public void setPay(Pay pay) {
        this.pay = pay;
    }

    @Override
    public void fromJson(JSONObject json) {
        if (json != null) {
            super.fromJson(json);
            if (getRet() == BaseResponse.RET_SUCCESSED) {
                try {
                    JSONObject dataJson = json.getJSONObject("data");
                    this.pay = Pay.valueOf(dataJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                    this.setRetMsg(RET_PARSE_JSON_ERROR, e.getMessage());
                }
            }
        }
    }
}
