/*
 * Parses a successful reply's data.section array into SecondaryLIst items and keeps the
 * data.version string in mVersion. mVersion is also a public field, so callers can read it
 * directly as well as through the getter.
 */
package com.sytevio.nurseexam.sdk.base;

import com.sytevio.nurseexam.sdk.models.SecondaryLIst;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SecondaryListResponse extends BaseResponse {
	private List<SecondaryLIst> secondaryLIsts;
	public String mVersion;

	public List<SecondaryLIst> getSecondaryLIsts() {
		return secondaryLIsts;
	}

	public void setmVersion(String mVersion) {
		this.mVersion = mVersion;
	}

	public String getmVersion() {
		return mVersion;
	}

	public void setSecondaryLIsts(List<SecondaryLIst> secondaryLIsts) {
		this.secondaryLIsts = secondaryLIsts;
	}

	public void fromJson(JSONObject json) {
		super.fromJson(json);
		if (getRet() == BaseResponse.RET_SUCCESSED) {
			try {
				JSONObject object = json.getJSONObject("data");
				// Version is read first, so a reply whose section array is missing still leaves
				// mVersion set while ret becomes RET_PARSE_JSON_ERROR.
				mVersion = object.getString("version");

				JSONArray secondaryJson = object.getJSONArray("section");
				secondaryLIsts = new ArrayList<SecondaryLIst>();
				for (int i = 0; i < secondaryJson.length(); i++) {
					// Entries for which SecondaryLIst.valueof returns null are dropped.
					SecondaryLIst secondaryLIst = SecondaryLIst
							.valueof(secondaryJson.getJSONObject(i));
					if (secondaryLIst != null) {
						secondaryLIsts.add(secondaryLIst);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				setRetMsg(RET_PARSE_JSON_ERROR, e.getMessage());
			}
		}

	}
}
