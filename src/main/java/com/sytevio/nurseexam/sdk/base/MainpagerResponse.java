package com.sytevio.nurseexam.sdk.base;

import com.sytevio.nurseexam.sdk.models.Mainpager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainpagerResponse extends BaseResponse {
	private List<Mainpager> mainpaers;
	private String Version;

	public List<Mainpager> getMainpaers() {
		return mainpaers;
	}

	public String getVersion() {
		return Version;
	}

	public void setMainpaers(List<Mainpager> mainpaers) {
		this.mainpaers = mainpaers;
	}

	public void setVersion(String version) {
		Version = version;
	}

	public void fromJson(JSONObject json) {
		super.fromJson(json);
		if (getRet() == BaseResponse.RET_SUCCESSED) {
			try {
				JSONObject object = json.getJSONObject("data");
				String version = object.getString("version");
				JSONArray mainpagerJson = object.getJSONArray("directorys");
				Version = new String();
				Version = version;
				mainpaers = new ArrayList<Mainpager>();
				for (int i = 0; i < mainpagerJson.length(); i++) {
					Mainpager mainpager = Mainpager.valueof(mainpagerJson
							.getJSONObject(i));
					if (mainpager != null) {
						mainpaers.add(mainpager);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				setRetMsg(RET_PARSE_JSON_ERROR, e.getMessage());
			}
		}
	}
}
