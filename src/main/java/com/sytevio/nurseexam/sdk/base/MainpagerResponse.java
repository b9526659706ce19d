/*
 * Parses a reply carrying a version string and a data.directorys array into Mainpager items. A
 * null json leaves ret at RET_FAILD in super.fromJson, so the data branch is skipped and both
 * fields stay null. Entries for which Mainpager.valueof returns null are dropped rather than
 * stored.
 */
package com.sytevio.nurseexam.sdk.base;

import com.sytevio.nurseexam.sdk.models.Mainpager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainpagerResponse extends BaseResponse {
	private List<Mainpager> mainpagers;
	private String version;

	public List<Mainpager> getMainpagers() {
		return mainpagers;
	}

	public String getVersion() {
		return version;
	}

	public void setMainpagers(List<Mainpager> mainpagers) {
		this.mainpagers = mainpagers;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void fromJson(JSONObject json) {
		super.fromJson(json);
		if (getRet() == BaseResponse.RET_SUCCESSED) {
			try {
				JSONObject object = json.getJSONObject("data");
				String version = object.getString("version");
				JSONArray mainpagerJson = object.getJSONArray("directorys");
				this.version = version;
				// The list is created only after version and the array are read. If a later
				// element fails, ret becomes RET_PARSE_JSON_ERROR, but the items already added
				// stay in the list.
				mainpagers = new ArrayList<Mainpager>();
				for (int i = 0; i < mainpagerJson.length(); i++) {
					Mainpager mainpager = Mainpager.valueof(mainpagerJson
							.getJSONObject(i));
					if (mainpager != null) {
						mainpagers.add(mainpager);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				setRetMsg(RET_PARSE_JSON_ERROR, e.getMessage());
			}
		}
	}
}
