/*
 * Parses a successful reply to decide whether a new version is needed and, if so, which Update
 * describes it. The Update set here is what UpdateDialogFragment expects through its own
 * setUpdate.
 */
package com.sytevio.nurseexam.sdk.base;

import com.sytevio.nurseexam.sdk.models.Update;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateResponse extends BaseResponse {

    private boolean isNeedUpdate;

    private Update update;

    public Update getUpdate() {
        return update;
    }

    public boolean isNeedUpdate() {
        return isNeedUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        isNeedUpdate = needUpdate;
    }

    public void setUpdate(Update update) {
        this.update = update;
    }

    @Override
    public void fromJson(JSONObject json) {
        if (json != null) {
            super.fromJson(json);
            if (getRet() == BaseResponse.RET_SUCCESSED) {
                try {
                    JSONObject dataJson = json.getJSONObject("data");
                    int isNeedUpdate = dataJson.getInt("is_need_update");
                    // Only the value 1 counts as needing an update; for example, 0 or 2 both give
                    // false.
                    this.isNeedUpdate = isNeedUpdate == 1;
                    // The update object is read only when needed and not JSON null. So
                    // isNeedUpdate can be true while update stays null, and callers must check
                    // both.
                    if (this.isNeedUpdate && !dataJson.isNull("update")) {
                        this.setUpdate(Update.valueOf(dataJson.getJSONObject("update")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    this.setRetMsg(RET_PARSE_JSON_ERROR, e.getMessage());
                }
            }
        }
    }
}
